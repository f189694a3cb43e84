/*
 * Keeps one shared cart of albums and tracks in static, insertion-ordered maps keyed by id, and
 * derives totals, id lists, display text and a combined item list from them. Callers get the cart
 * through getInstance, fill it with addAlbum and addTrack, then read it back. getItems passes each
 * entry through AlbumMapper or TrackMapper, which call back into createAlbumItem and
 * createTrackItem.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ShoppingCart {


    private static ShoppingCart instance;
    /**
     * Keyed by the int cast of each id, so adding an item with an id already present replaces the
     * entry but keeps its original position in iteration order.
     */
    private static LinkedHashMap<Integer, RealmAlbum> albums = new LinkedHashMap<>();
    private static LinkedHashMap<Integer, PlayableTrack> tracks = new LinkedHashMap<>();

    private ShoppingCart() {

    }

    public static ShoppingCart getInstance() {
        if (instance == null) {
            instance = new ShoppingCart();
        }
        return instance;
    }

    public void addAlbum(RealmAlbum album) {
        albums.put((int) album.getId(), album);
    }

    /**
     * The string is parsed to the same int key used when adding; a non-numeric id leaves the cart
     * unchanged.
     */
    public void removeAlbum(String albumId) {
        try {
            albums.remove(Integer.valueOf(albumId));
        } catch (NumberFormatException e) {
            // not a valid id: nothing to remove
        }
    }

    public void addTrack(PlayableTrack track) {
        tracks.put((int) track.getId(), track);
    }

    public void removeTrack(String trackId) {
        try {
            tracks.remove(Integer.valueOf(trackId));
        } catch (NumberFormatException e) {
            // not a valid id: nothing to remove
        }
    }

    public String getPriceLabel() {
        return "مبلغ قابل پرداخت : " + AppUtils2.formatNumber(calculateTotalWithTax()) + " تومان";
    }

    /**
     * Integer arithmetic truncates the 9 percent charge; for a total of 12345, tax is 111105 / 100
     * = 1111, giving "13456".
     */
    private String calculateTotalWithTax() {
        long total = getTotalPrice();
        long tax = total * 9 / 100;
        return "" + (total + tax);
    }

    public String getSummary() {
        return "شما در حال خرید " + tracks.size() + " ترانه و " + albums.size() + " آلبوم هستید. جهت تکمیل مراحل خرید لطفا بر روی دکمه تایید و پرداخت کلیک کنید. پس از بازگشت از صفحه بانک می توانید فایلهای خریداری شده را دریافت کنید";
    }



    /**
     * Albums always come before tracks in the result, each group in the order it was added.
     */
    public ArrayList<TrackedItem> getItems() {
        ArrayList<TrackedItem> result = new ArrayList<>();

        ArrayList<RealmAlbum> albumList = new ArrayList<>(albums.values());
        ArrayList<PlayableTrack> trackList = new ArrayList<>(tracks.values());

        List<TrackedItem> albumItems = ListUtils.map(albumList, AlbumMapper.getInstance());
        List<TrackedItem> trackItems = ListUtils.map(trackList, TrackMapper.getInstance());

        result.addAll(albumItems);
        result.addAll(trackItems);

        return result;
    }

    /**
     * Fields are filled from the album as follows: the id becomes the name, the album name the
     * start time, the artist the end time, the image path the label and the price the duration.
     */
    static TrackedItem createAlbumItem(RealmAlbum album) {
        TrackedItem<RealmAlbum> item = new TrackedItem<>(album);
        item.setName("" + album.getId());
        item.setType(ItemType.ALBUM);
        item.setStartTime(album.getName());
        item.setEndTime(album.getArtistName());
        item.setLabel(album.getImagePath());
        item.setDuration(album.getPrice());
        return item;
    }

    static TrackedItem createTrackItem(PlayableTrack track) {
        TrackedItem<PlayableTrack> item = new TrackedItem<>(track);
        item.setName(track.getName());
        item.setType(ItemType.TRACK);
        item.setStartTime(track.getAlbum());
        item.setEndTime(track.getArtistName());
        item.setLabel(track.getCover());
        item.setDuration(track.getSampleRate());
        return item;
    }

    public String[] getAlbumIds() {
        String[] result = new String[albums.size()];
        for (int i = 0; i < albums.size(); i++) {
            // The values are copied to an array on every pass, and index i follows insertion
            // order.
            result[i] = "" + ((RealmAlbum) albums.values().toArray()[i]).getId();
        }
        return result;
    }

    public String[] getTrackIds() {
        String[] result = new String[tracks.size()];
        for (int i = 0; i < tracks.size(); i++) {
            result[i] = "" + ((PlayableTrack) tracks.values().toArray()[i]).getId();
        }
        return result;
    }

    public long getTotalPrice() {
        long total = 0;
        ArrayList<RealmAlbum> albumList = new ArrayList<>(albums.values());
        for (RealmAlbum albumEntry : albumList) {
            total += albumEntry.getPrice();
        }
        ArrayList<PlayableTrack> trackList = new ArrayList<>(tracks.values());
        for (PlayableTrack track : trackList) {
            // Each track adds its sample rate to the total, the same value createTrackItem stores
            // as its duration.
            total += (long) track.getSampleRate();
        }
        return total;
    }

    public void clear() {
        tracks.clear();
        albums.clear();
    }

}
