/*
 * Holds tracking details around a payload: name, type, start and end time, status, label and
 * duration.
 */
package unnamed;

/**
 * Wraps a payload with tracking details. saveToStore persists only RealmAlbum and PlayableTrack payloads
 * and ignores other types.
 */
public class TrackedItem<T> {

    private T payload;
    private String name;
    private ItemType type;
    private String startTime;
    private String endTime;
    private String status;
    private String label;
    private long duration;


    public TrackedItem(T payload) {
        this.payload=payload;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ItemType getType() {
        return type;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getStatus() {
        return status;
    }

    public void saveToStore(){
        try{
            // A null payload fails both instanceof checks, so nothing is saved. The two checks run
            // independently, not as an else-if chain.
            if(payload instanceof  RealmAlbum){
                RealmAlbum album=(RealmAlbum)payload;
                DataStore.getInstance().saveAlbum(album);
            }
            if(payload instanceof  PlayableTrack){
                PlayableTrack track = (PlayableTrack) payload;
                DataStore.getInstance().saveSong(track);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
