/*
 * Models an artist as Gson binds it. Each SerializedName annotation maps a snake_case JSON key
 * such as name_en onto a camel-case field. A Java field can therefore be renamed freely, but
 * changing an annotation value changes which key fills that field. type is kept as a raw string,
 * and every field is read-only.
 */
package com.dorrovik.ritmo_core.model.tracks;

import com.google.gson.annotations.SerializedName;

public class ArtistsInfo {

    @SerializedName("id")
    private int id;
    @SerializedName("name_en")
    private String nameEn;
    @SerializedName("name_fa")
    private String nameFa;
    @SerializedName("slugged_name_en")
    private String sluggedNameEn;
    @SerializedName("slugged_name_fa")
    private String sluggedNameFa;
    @SerializedName("type")
    private String type;

    public int getId() {
        return id;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameFa() {
        return nameFa;
    }

    public String getSluggedNameEn() {
        return sluggedNameEn;
    }

    public String getSluggedNameFa() {
        return sluggedNameFa;
    }

    public String getType() {
        return type;
    }
}
