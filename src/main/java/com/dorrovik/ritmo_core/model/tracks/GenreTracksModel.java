/*
 * Describes a genre with its names, description, image, thumbnail list and a Tracks collection;
 * getName picks one display name from the two name fields.
 */
package com.dorrovik.ritmo_core.model.tracks;

import com.dorrovik.ritmo_core.model.albums.ThumbnailList;

public class GenreTracksModel {

	private int id;
	private String name_en;
	private String name_fa;
	private String description;
	private String image_path_absolute;
	private ThumbnailList thumbnail_list;
	private Tracks tracks;
	
	public String getname_fa() {
		return name_fa;
	}
	public void setname_fa(String name_fa) {
		this.name_fa = name_fa;
	}
	public String getname_en() {
		return name_en;
	}
	public void setname_en(String name_en) {
		this.name_en = name_en;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * Prefers name_en, then name_fa, skipping values that are null or empty, and returns "" when
	 * neither is usable. For example, name_en "" and name_fa "x" gives "x". TrackModel.getName
	 * checks the two names in the opposite order.
	 */
	public String getName() {
		if(name_en!=null&&!name_en.equals(""))return name_en;
		if(name_fa!=null&&!name_fa.equals(""))return name_fa;
		return "";
	}
	public String getImage_path_absolute() {
		return image_path_absolute;
	}
	public void setImage_path_absolute(String image_path_absolute) {
		this.image_path_absolute = image_path_absolute;
	}
	public ThumbnailList getThumbnail_list() {
		return thumbnail_list;
	}
	public void setThumbnail_list(ThumbnailList thumbnail_list) {
		this.thumbnail_list = thumbnail_list;
	}
	public Tracks getTracks() {
		return tracks;
	}
	public void setTracks(Tracks tracks) {
		this.tracks = tracks;
	}

}
