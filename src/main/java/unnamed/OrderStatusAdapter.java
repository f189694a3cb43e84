/*
 * List adapter that renders purchase orders as rows. getView inflates a new row for each call and
 * fills it from the order at that position: its id, the name of the first order item's album or
 * else its track, a formatted date with the time, and a status line coloured red for "fail" and
 * black otherwise. formatDate splits a hyphenated year-month-day string and uses getMonthName to
 * turn the month number into a Persian month name. setOrders swaps the backing list and asks the
 * list to redraw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.payment.Album;
import com.dorrovik.ritmo_core.model.payment.OrderStatusModel;

import java.util.ArrayList;

public class OrderStatusAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;

	private ArrayList<OrderStatusModel> orders;
	@Override
	public Object getItem(int position) {
		return getOrder(position);
	}
	
	public OrderStatusAdapter(Context context, ArrayList<OrderStatusModel> orders) {
		this.orders=orders;
		
		
		inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return orders.size();
		
	}
	
	public OrderStatusModel getOrder(int pos)
	{
		
		return orders.get(pos);
		
	}
	
	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try{

		// A fresh row is inflated on every call and convertView is never reused, so the append
		// below always starts from the layout's own text instead of piling up across rebinds.
		convertView=inflater.inflate(R.layout.list_item_buy_report, null);
		CustomTextView dateTv=(CustomTextView)convertView.findViewById(R.id.date);
		CustomTextView dataTv=(CustomTextView)convertView.findViewById(R.id.data);
		CustomTextView stateTv=(CustomTextView)convertView.findViewById(R.id.state);
		CustomTextView uniqueIdTv=(CustomTextView)convertView.findViewById(R.id.uniqueID);
		
		
		

		
		uniqueIdTv.append(getOrder(position).getId()+"");
		
		// Only the first order item is shown; an empty order_items array throws here, the catch
		// prints it, and the row is returned partly filled.
		Album album = getOrder(position).getOrder_items()[0].getAlbum();
		OrderStatusModel.Track track = getOrder(position).getOrder_items()[0].getTrack();
		
		// The album name wins; with no album the track's name is used, and if both are null the
		// NullPointerException lands in the catch.
		if (album != null) {
			
			dataTv.setText(album.getName_fa());
		}
		else{
			dataTv.setText(track.getName_fa());
		}
		
		dateTv.setText(formatDate(getOrder(position).getDate())+" . "+getOrder(position).getTime());
		
		String status="";
	
		// Only the exact status "fail" gets red text and the failure label; every other status
		// value falls through to black text and the success label.
		if(getOrder(position).getOrder_status().getStatus().equals("fail")){
			stateTv.setTextColor(Color.RED);
			status="پرداخت ناموفق";
		}else{
			stateTv.setTextColor(Color.BLACK);
			status="پرداخت موفق";
		}
		
		stateTv.setText(" وضعیت پرداخت : "+status);
		}catch(Exception err){
			
			err.printStackTrace();
		}
		
		return convertView;
	}
	
	// Turns "year-month-day" into "day monthName year"; returns "" when the date can't be parsed
	private String formatDate(String date){
		String result = "";
		
		try{
		// Three parts y, m and d produce "d <month name for m> y" and any extra parts are ignored;
		// a null date or fewer than three parts throws, and a non-numeric month throws
		// NumberFormatException from getMonthName; all are caught here, leaving "" as the result.
		String[] dateStrings = date.split("-");
	
		String year = dateStrings[0];
		String month = dateStrings[1];
		String day = dateStrings[2];
		
		result = day + " " + getMonthName(month) + " " + year;	
		}catch(Exception err){
			err.printStackTrace();
		}finally{
		
		
		return result;
		}
		
	}
	// Persian (Solar Hijri) month name for a month number 1-12
	private String getMonthName(String mounth){
		String monthFa = "";
		
		// parseInt accepts leading zeros, so "07" becomes 7; numbers outside 1 to 12 match no case
		// and return "", while non-numeric text throws to the caller.
		int month = Integer.parseInt(mounth);
		
		switch (month) {
		case 1:
			monthFa = "فروردین";
			break;
		case 2:
			monthFa = "اردیبهشت";
			break;
		case 3:
			monthFa = "خرداد";
			break;	
		case 4:
			monthFa = "تیر";
			break;
		case 5:
			monthFa = "مرداد";
			break;
		case 6:
			monthFa = "شهریور";
			break;
		case 7:
			monthFa = "مهر";
			break;
		case 8:
			monthFa = "آبان";
			break;
		case 9:
			monthFa = "آذر";
			break;
		case 10:
			monthFa = "دی";
			break;
		case 11:
			monthFa = "بهمن";
			break;
		case 12:
			monthFa = "اسفند";
			break;
		}
		
		return monthFa;
	}
	
	/**
	 * Replaces the list reference and notifies observers so the visible rows are rebuilt from the
	 * new orders.
	 */
	public void setOrders(ArrayList<OrderStatusModel> orders){
		this.orders = orders;
		notifyDataSetChanged();
	}
	

}
