/*
 * Groups TrackModel entries into featured and singles lists.
 */
package com.dorrovik.ritmo_core.model.tracks;

import java.util.ArrayList;

public class TrackLists{
private ArrayList<TrackModel> featured;
private ArrayList<TrackModel> singles;
public ArrayList<TrackModel> getSingles() {
	return singles;
}
public void setSingles(ArrayList<TrackModel> singles) {
	this.singles = singles;
}
public ArrayList<TrackModel> getFeatured() {
	return featured;
}
public void setFeatured(ArrayList<TrackModel> featured) {
	this.featured = featured;
}
/**
 * Both lists start empty, so callers can add to them at once. super() only runs Object's
 * constructor.
 */
public TrackLists() {
	super();
	featured=new ArrayList<TrackModel>();
	singles=new ArrayList<TrackModel>();
}

}
