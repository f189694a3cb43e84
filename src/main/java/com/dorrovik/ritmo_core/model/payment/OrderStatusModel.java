/*
 * Describes one order in read-only form: an int id, the date and time as separate strings, an
 * array of items and a nested status object. Each OrderItem can refer to an Album, a Track or
 * both, and Track carries only name_fa. The status is wrapped in its own OrderStatus class rather
 * than kept as a bare string. No constructor or setter fills any field, so every value stays at
 * its Java default unless set reflectively.
 */
package com.dorrovik.ritmo_core.model.payment;

public class OrderStatusModel {
    private int id;
    private String date;
    private String time;
    private OrderItem[] order_items;
    private OrderStatus order_status;

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    /**
     * Returns the stored array itself, so a change made through it by a caller is seen by every
     * other reader.
     */
    public OrderItem[] getOrder_items() {
        return order_items;
    }

    public OrderStatus getOrder_status() {
        return order_status;
    }

    /**
     * Neither album nor track is checked, so either one, or both, may be null.
     */
    public static class OrderItem {
        private Album album;
        private Track track;

        public Album getAlbum() {
            return album;
        }

        public Track getTrack() {
            return track;
        }
    }

    public static class Track {
        private String name_fa;

        public String getName_fa() {
            return name_fa;
        }
    }

    public static class OrderStatus {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
