/*
 * Composite aj that keeps a list of child aj objects and drives them as one. c(long) and a(aj)
 * hand the value in field e to children whenever e is non-negative, and the view add and remove
 * calls, captured values, frame calls and debug text are passed on to each child. On start, e()
 * attaches one shared counting listener to every child, then either starts them all at once or
 * chains them so each starts when the previous one ends, as chosen by c(int). l() builds a deep
 * copy by cloning every child into a new list.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.annotation.TargetApi;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

@TargetApi(14)
class ao extends aj {
   // number of child transitions that have not ended yet
   int b;
   ArrayList<aj> a = new ArrayList<>();
   boolean c = false;
   // true: children run together, false: children run one after another
   private boolean w = true;

   /**
    * These overrides of the aj builder methods forward to the ao-typed variants below, so a chain
    * of calls on an ao keeps the ao type.
    */
   @Override
   public aj a(int id) {
      return this.d(id);
   }

   @Override
   public aj a(long millis) {
      return this.c(millis);
   }

   @Override
   public aj a(aj.c callback) {
      return this.c(callback);
   }

   @Override
   public aj a(TimeInterpolator interpolator) {
      return this.b(interpolator);
   }

   @Override
   public aj a(View view) {
      return this.e(view);
   }

   @Override
   public aj b(int id) {
      return this.e(id);
   }

   @Override
   public aj b(long millis) {
      return this.d(millis);
   }

   @Override
   public aj b(aj.c callback) {
      return this.d(callback);
   }

   @Override
   public aj b(View view) {
      return this.f(view);
   }

   /**
    * Both clone and j return l(), the deep copy with cloned children.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return this.l();
   }

   @Override
   public aj j() {
      return this.l();
   }

   public ao() {
   }

   // 0 runs the children together, 1 runs them in sequence
   public ao c(int ordering) {
      switch(ordering) {
      case 0:
         this.w = true;
         break;
      case 1:
         this.w = false;
         break;
      default:
         throw new AndroidRuntimeException("Invalid parameter for TransitionSet ordering: " + ordering);
      }

      return this;
   }

   /**
    * A null transition is ignored. The child records this set in its o field, and if e is already
    * non-negative it is passed to the child, so children added after c(long) still receive the
    * value.
    */
   public ao a(aj transition) {
      if(transition != null) {
         this.a.add(transition);
         transition.o = this;
         if(this.e >= 0L) {
            transition.a(this.e);
         }
      }

      return this;
   }

   public ao c(long millis) {
      super.a(millis);
      // e is checked after super.a(millis) has run, so the children receive millis only when the
      // resulting e is non-negative.
      if(this.e >= 0L) {
         int size = this.a.size();

         for(int i = 0; i < size; ++i) {
            this.a.get(i).a(millis);
         }
      }

      return this;
   }

   public ao d(long millis) {
      return (ao)super.b(millis);
   }

   public ao b(TimeInterpolator interpolator) {
      return (ao)super.a(interpolator);
   }

   public ao e(View view) {
      return (ao)super.a(view);
   }

   public ao d(int id) {
      return (ao)super.a(id);
   }

   public ao c(aj.c callback) {
      return (ao)super.a(callback);
   }

   public ao e(int id) {
      return (ao)super.b(id);
   }

   public ao f(View view) {
      return (ao)super.b(view);
   }

   public ao d(aj.c callback) {
      return (ao)super.b(callback);
   }

   // registers the counting listener on every child and resets the pending count
   private void m() {
      ao.a listener = new ao.a(this);
      Iterator<aj> iterator = this.a.iterator();

      while(iterator.hasNext()) {
         aj transition = iterator.next();
         transition.a(listener);
      }

      // The count is set after registration; each child end lowers it, and the set's i() runs when
      // it reaches 0.
      this.b = this.a.size();
   }

   @Override
   protected void a(ViewGroup group, aq startValues, aq endValues) {
      Iterator<aj> iterator = this.a.iterator();

      while(iterator.hasNext()) {
         aj transition = iterator.next();
         transition.a(group, startValues, endValues);
      }

   }

   @Override
   protected void e() {
      // With no children there is nothing to wait for, so h() and then i() are called at once on
      // the set itself.
      if(this.a.isEmpty()) {
         this.h();
         this.i();
      } else {
         this.m();
         if(!this.w) {
            // each child starts when the one before it ends
            for(int i = 1; i < this.a.size(); ++i) {
               final aj previous = this.a.get(i - 1);
               final aj next = this.a.get(i);
               // Example with children A, B and C: A gets a listener that starts B, and B gets one
               // that starts C. Each such listener removes itself with b(this) after firing, so a
               // later run of the set does not start the next child twice.
               previous.a(new aj.d() {
                  @Override
                  public void a(aj transition) {
                     next.e();
                     transition.b(this);
                  }
               });
            }

            // In sequential mode only the first child is started here; the chain starts the rest.
            aj first = this.a.get(0);
            if(first != null) {
               first.e();
            }
         } else {
            // In parallel mode every child is started in list order, without waiting for any to
            // end.
            Iterator<aj> iterator = this.a.iterator();

            while(iterator.hasNext()) {
               aj transition = iterator.next();
               transition.e();
            }
         }
      }

   }

   @Override
   public void a(TransitionFrame frame) {
      int id = frame.view.getId();
      // A frame reaches a child only if both the set and that child accept the view and its id
      // through a(View, int).
      if(this.a(frame.view, id)) {
         Iterator<aj> iterator = this.a.iterator();

         while(iterator.hasNext()) {
            aj transition = iterator.next();
            if(transition.a(frame.view, id)) {
               transition.a(frame);
            }
         }
      }

   }

   @Override
   public void b(TransitionFrame frame) {
      int id = frame.view.getId();
      // Same filtering as above: the set must accept the view first, then each child that accepts
      // it gets the frame.
      if(this.a(frame.view, id)) {
         Iterator<aj> iterator = this.a.iterator();

         while(iterator.hasNext()) {
            aj transition = iterator.next();
            if(transition.a(frame.view, id)) {
               transition.b(frame);
            }
         }
      }

   }

   @Override
   public void c(View view) {
      // The set itself is updated first, then each child in list order.
      super.c(view);
      int size = this.a.size();

      for(int i = 0; i < size; ++i) {
         this.a.get(i).c(view);
      }

   }

   @Override
   public void d(View view) {
      // The set itself is updated first, then each child in list order.
      super.d(view);
      int size = this.a.size();

      for(int i = 0; i < size; ++i) {
         this.a.get(i).d(view);
      }

   }

   @Override
   String a(String indent) {
      String result = super.a(indent);

      for(int i = 0; i < this.a.size(); ++i) {
         // Each child's text goes on its own line, indented two more spaces per nesting level; the
         // children of a nested set get indent plus four spaces.
         result = result + "\n" + this.a.get(i).a(indent + "  ");
      }

      return result;
   }

   public ao l() {
      ao copy = (ao)super.j();
      // A new list replaces the one carried over from super.j(), so the copy never holds the
      // original children. Each clone is added through a(aj), which points the clone's o at the
      // copy and applies e to it.
      copy.a = new ArrayList<>();
      int size = this.a.size();

      for(int i = 0; i < size; ++i) {
         copy.a(this.a.get(i).j());
      }

      return copy;
   }

   // tracks the children so the set reports start once and end after the last child
   static class a extends aj.d {
      ao a;

      a(ao set) {
         this.a = set;
      }

      @Override
      public void d(aj transition) {
         // Flag c makes only the first child start of a run call h() on the set; later child
         // starts are ignored until the set's count reaches 0.
         if(!this.a.c) {
            this.a.h();
            this.a.c = true;
         }

      }

      @Override
      public void a(aj transition) {
         ao set = this.a;
         // Example: with three children, b goes 3, 2, 1, 0, and only the last end clears c and
         // calls i(). The listener then removes itself from the finished child, and m() attaches a
         // new one on the next start.
         --set.b;
         if(this.a.b == 0) {
            this.a.c = false;
            this.a.i();
         }

         transition.b(this);
      }
   }
}
