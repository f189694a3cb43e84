/*
 * A publisher as Gson binds it: SerializedName maps the keys id, name_fa and slugged_name_en to
 * fields, and PublisherModel copies these three values.
 */
package com.dorrovik.ritmo_core.model.tracks;

import com.google.gson.annotations.SerializedName;

public class Publisher {

    @SerializedName("id")
    private int id;
    @SerializedName("name_fa")
    private String nameFa;
    @SerializedName("slugged_name_en")
    private String sluggedNameEn;

    public int getId() {
        return id;
    }

    public String getNameFa() {
        return nameFa;
    }

    public String getSluggedNameEn() {
        return sluggedNameEn;
    }
}
