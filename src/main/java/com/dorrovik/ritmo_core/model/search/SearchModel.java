/*
 * Carries a search result split into three arrays: artists, tracks and albums, each holding a
 * nested type. The arrays start as null and stay null until a setter assigns them. All three
 * nested types share id, suid, name_en, name_fa and image_path_absolute. Tracks and albums add
 * main_artist as a plain string, while artists add like and dislike counts. The nested types are
 * inner, non-static classes, so creating one with new needs an enclosing SearchModel instance.
 */
package com.dorrovik.ritmo_core.model.search;

public class SearchModel {
    /**
     * Each setter stores the array it is given, not a copy, so later writes to that array change
     * what the getters return.
     */
    private SearchArtist[] artists;
    private SearchTrack[] tracks;
    private SearchAlbum[] albums;

    public SearchAlbum[] getAlbums() {
		return albums;
	}
	public void setAlbums(SearchAlbum[] albums) {
		this.albums = albums;
	}
	public SearchTrack[] getTracks() {
		return tracks;
	}
	public void setTracks(SearchTrack[] tracks) {
		this.tracks = tracks;
	}
	public SearchArtist[] getArtists() {
		return artists;
	}
	public void setArtists(SearchArtist[] artists) {
		this.artists = artists;
	}
	/**
	 * Artist hit. The like and dislike counts are ints, so they read 0 when never set, while the
	 * string fields read null.
	 */
	public class SearchArtist{
        private int dislike_count;
        private String name_fa;
        private String id;
        private int like_count;
        private String name_en;
        private String image_path_absolute;
        private String suid;

        public String getSuid() {
            return suid;
        }

        public void setSuid(String suid) {
            this.suid = suid;
        }

        public int getDislike_count() {
			return dislike_count;
		}
		public void setDislike_count(int dislike_count) {
			this.dislike_count = dislike_count;
		}
		public String getName_fa() {
			return name_fa;
		}
		public void setName_fa(String name_fa) {
			this.name_fa = name_fa;
		}
		public int getLike_count() {
			return like_count;
		}
		public void setLike_count(int like_count) {
			this.like_count = like_count;
		}
		public String getName_en() {
			return name_en;
		}
		public void setName_en(String name_en) {
			this.name_en = name_en;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getImage_path_absolute() {
			return image_path_absolute;
		}
		public void setImage_path_absolute(String image_path_absolute) {
			this.image_path_absolute = image_path_absolute;
		}
    }
    /**
     * Track hit. main_artist is a single string here, not an ArtistInfo object as in TrackModel.
     */
    public class SearchTrack{
        private String id;
        private String image_path_absolute;
        private String main_artist;
        private String name_en;
        private String name_fa;
        private String suid;
        public String getName_fa() {
			return name_fa;
		}

		public String getSuid() {
            return suid;
        }

        public void setSuid(String suid) {
            this.suid = suid;
        }

        public void setName_fa(String name_fa) {
			this.name_fa = name_fa;
		}
		public String getName_en() {
			return name_en;
		}
		public void setName_en(String name_en) {
			this.name_en = name_en;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getImage_path_absolute() {
			return image_path_absolute;
		}
		public void setImage_path_absolute(String image_path_absolute) {
			this.image_path_absolute = image_path_absolute;
		}
		public String getMain_artist() {
			return main_artist;
		}
		public void setMain_artist(String main_artist) {
			this.main_artist = main_artist;
		}
    }
    /**
     * Album hit, with the same six fields as SearchTrack, main_artist included as a plain string.
     */
    public class SearchAlbum{
        private String name_fa;
        private String id;
        private String name_en;
        private String image_path_absolute;
        private String main_artist;
        private String suid;
        public String getName_fa() {
			return name_fa;
		}
		public void setName_fa(String name_fa) {
			this.name_fa = name_fa;
		}

        public String getSuid() {
            return suid;
        }

        public void setSuid(String suid) {
            this.suid = suid;
        }

        public String getName_en() {
			return name_en;
		}
		public void setName_en(String name_en) {
			this.name_en = name_en;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getImage_path_absolute() {
			return image_path_absolute;
		}
		public void setImage_path_absolute(String image_path_absolute) {
			this.image_path_absolute = image_path_absolute;
		}
		public String getMain_artist() {
			return main_artist;
		}
		public void setMain_artist(String main_artist) {
			this.main_artist = main_artist;
		}
    }
}
