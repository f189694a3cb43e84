/*
 * Copies a tracks Publisher into its own id, name and slugged_name_en, and on the way renames the
 * publisher's name_fa value to name. The no-argument constructor leaves all three fields at their
 * defaults. Only the slug can be changed afterwards.
 */
package com.dorrovik.ritmo_core.model.publisher;

import com.dorrovik.ritmo_core.model.tracks.Publisher;

public class PublisherModel {
    private int id;
    private String name;
    private String slugged_name_en;

    public PublisherModel() {
    }

    public PublisherModel(Publisher publisher) {
        // A null publisher gives the same result as the empty constructor: id 0 and null strings.
        if (publisher != null) {
            this.id = publisher.getId();
            this.name = publisher.getNameFa();
            this.slugged_name_en = publisher.getSluggedNameEn();
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlugged_name_en() {
        return slugged_name_en;
    }

    public void setSlugged_name_en(String slugged_name_en) {
        this.slugged_name_en = slugged_name_en;
    }
}
