/*
 * Runs a sliding now-playing panel that has a collapsed mini bar ("little" views) and an expanded
 * player ("big" views), most of which show the same data in pairs. The constructor looks up every
 * view, restores the repeat and shuffle icons from the SharedPrefs keys, and wires listeners that
 * act on the player returned by PlayerStateProvider.getCurrentPlayer. Outside code then calls
 * onTrackChanged or showTrackLoading, onPlaying, onPaused, onStopped and onProgressUpdated to move
 * the panel between its loading, playing, paused and stopped looks. The repeat and shuffle modes
 * are kept both in the player and in the keys "repeat_off", "repeat_all", "repeat_one" and
 * "SHUFFLE_MODE".
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.nowplaying.FragmentNowPlaying;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo.utils.widgets.common.LikeButton;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.model.user.LikeType;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Holds references to the panel's views and a little playback state. Only the constructor fills
 * the view fields, and every later method assumes that rootView contained each looked-up id.
 */
public class NowPlayingPanel  {
    private CustomTextView littleSongName;
    private CustomTextView albumNameText;
    private ExpandableTextView bigArtistName;
    private CustomTextView littleArtistName;
    private CustomTextView bigSongName;
    private ImageView littleImage;
    private ImageView backImage;
    private ImageView bigImage;
    private SmoothProgressBar littleProgressBar;
    private ImageView playListButton;
    private ImageView repeatButton;
    private SmoothProgressBar bigProgressBar;
    private View littleContainer;
    private SlidingUpPanelLayout slidingLayout;
    private ImageView shuffleButton;
    private CustomTextView bigMoreButton;
    private ImageView bigPlayButton;
    private ImageView littlePlayButton;
    private ProgressBar littleSeekBar;
    private SeekBarCompat bigSeekBar;
    private CustomTextView remainingText;
    private CustomTextView elapsedText;
    private CustomTextView songTypeText ;
    private ImageView addToPlaylistButton;
    private LikeButton bigLikeButton;
    /**
     * Id of the track whose like state is being loaded. It is set in onTrackChanged and read again
     * when the track-detail callback runs. If the lookup throws, it keeps the previous track's id,
     * which is 0 before any track has loaded.
     */
    private long currentTrackId;
    /**
     * Becomes true on the first onProgressUpdated call. No shown code resets it, so the setup in
     * that method runs once for each panel instance.
     */
    private boolean initialized = false;

    private MainActivity activity;
    /**
     * Every listener and callback reaches the player through this provider on each call instead of
     * caching a player. It therefore always acts on whatever getCurrentPlayer returns at that
     * moment.
     */
    private PlayerStateProvider playbackManager;

    /**
     * Builds the whole panel from rootView. It finds the views, restores the repeat and shuffle
     * looks from SharedPrefs, attaches the button, seek bar and slide listeners, and hides the
     * progress and seek bars until playback callbacks arrive. The prev, next and slide-down views
     * are used only here, so they stay local.
     */
    public NowPlayingPanel(MainActivity activity, View rootView) {
        this.activity = activity;
        playbackManager = new PlayerStateProvider();

        littleContainer = (View) rootView.findViewById(R.id.rlLittle);
        littleSeekBar = (ProgressBar) rootView.findViewById(R.id.seekBarLittle);
        littlePlayButton = (ImageView) rootView.findViewById(R.id.btnPlayLittle);
        bigPlayButton = (ImageView) rootView.findViewById(R.id.playBig);
        bigMoreButton = (CustomTextView) rootView.findViewById(R.id.moreBig);
        bigLikeButton = (LikeButton) rootView.findViewById(R.id.likeBig);
        shuffleButton = (ImageView) rootView.findViewById(R.id.shuffle);
        CustomTextView slideDownButton = (CustomTextView) rootView.findViewById(R.id.slideDown);
        slidingLayout = (SlidingUpPanelLayout) rootView.findViewById(R.id.sliding_layout);
        repeatButton = (ImageView) rootView.findViewById(R.id.repeat);
        littleProgressBar = (SmoothProgressBar) rootView.findViewById(R.id.prgSmoothLittle);
        bigProgressBar = (SmoothProgressBar) rootView.findViewById(R.id.prgSmoothBig);
        ImageView prevButton = (ImageView) rootView.findViewById(R.id.prev);
        ImageView nextButton = (ImageView) rootView.findViewById(R.id.next);
        littleImage = (ImageView) rootView.findViewById(R.id.imgLittle);
        bigImage = (ImageView) rootView.findViewById(R.id.imgBig);
        backImage = (ImageView) rootView.findViewById(R.id.imgBack);
        playListButton = (ImageView) rootView.findViewById(R.id.playList);
        littleArtistName = (CustomTextView) rootView.findViewById(R.id.artistNameLittle);
        songTypeText = (CustomTextView) rootView.findViewById(R.id.songType);
        bigSongName = (CustomTextView) rootView.findViewById(R.id.songNameBig);
        elapsedText = (CustomTextView) rootView.findViewById(R.id.elapsedTime);
        remainingText = (CustomTextView) rootView.findViewById(R.id.remainingTime);
        bigSeekBar = (SeekBarCompat) rootView.findViewById(R.id.seekBarBig);
        bigArtistName = (ExpandableTextView) rootView.findViewById(R.id.artistNameBig);
        littleSongName = (CustomTextView) rootView.findViewById(R.id.songNameLittle);
        albumNameText = (CustomTextView) rootView.findViewById(R.id.albumName);
        addToPlaylistButton = (ImageView) rootView.findViewById(R.id.imgAddToPlayList);

        // The order decides the icon when several keys are true: repeat_off wins, then repeat_all,
        // then repeat_one, and none true shows off. The player takes the stored mode with the icon.
        if (SharedPrefs.getBoolean2(activity, "repeat_off", false)) {
            // In the "repeat_off" branch and the final else branch, only the icon changes. The
            // player's repeat mode is left as it already was.
            repeatButton.setImageResource(R.drawable.ic_repeat_off);
        } else if (SharedPrefs.getBoolean2(activity, "repeat_all", false)) {
            repeatButton.setImageResource(R.drawable.ic_repeat_all);
            playbackManager.getCurrentPlayer(activity).setRepeatMode(RepeatMode.ALL);
        } else if (SharedPrefs.getBoolean2(activity, "repeat_one", false)) {
            repeatButton.setImageResource(R.drawable.ic_repeat_one);
            playbackManager.getCurrentPlayer(activity).setRepeatMode(RepeatMode.ONCE);
        } else {
            repeatButton.setImageResource(R.drawable.ic_repeat_off);
        }

        // Only the icon follows the stored shuffle flag here. This branch posts no ShuffleEvent.
        if (SharedPrefs.getBoolean2(activity, "SHUFFLE_MODE", false)) {
            shuffleButton.setImageResource(R.drawable.ic_shuffle);
        } else {
            shuffleButton.setImageResource(R.drawable.ic_shuffle_disable);
        }

        addToPlaylistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If there is no current track, or any call in this block throws, the catch
                    // prints the trace. The panel then stays open and no dialog appears, because
                    // the collapse comes after these calls.
                    PlayableTrack currentTrack = playbackManager.getCurrentPlayer(activity).getCurrentTrack();
                    final String trackName = currentTrack.getAlbum();
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

                    // PlaylistDialogHelper takes a list, so the single value from getName is
                    // wrapped in a one-item ArrayList.
                    ArrayList<String> trackIds = new ArrayList<>();
                    trackIds.add(currentTrack.getName());
                    PlaylistDialogHelper.create(activity).requestPlaylists(trackIds);

                    Analytics.getInstance(activity).logEvent("Track", "PlayList", trackName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        littlePlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mini and full play buttons share the same toggle. It asks isPlaying on each
                // click and calls pause or play, and the icons change later through onPlaying and
                // onPaused rather than here.
                if (playbackManager.getCurrentPlayer(activity).isPlaying()) playbackManager.getCurrentPlayer(activity).pause();
                else playbackManager.getCurrentPlayer(activity).play();
            }
        });

        bigPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playbackManager.getCurrentPlayer(activity).isPlaying()) playbackManager.getCurrentPlayer(activity).pause();
                else playbackManager.getCurrentPlayer(activity).play();
            }
        });

        bigSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeking happens only when the drag ends, so dragging does not flood the player with
            // seeks. The progress is in the same units that onProgressUpdated writes into this
            // bar. For example, with max 240000 and the thumb released at the middle, seekTo
            // receives 120000.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                playbackManager.getCurrentPlayer(activity).seekTo(seekBar.getProgress());
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both time labels are cleared to "00:00" before the track changes. This keeps the
                // old track's times from showing until the next onProgressUpdated call rewrites
                // them.
                elapsedText.setText("00:00");
                remainingText.setText("00:00");
                playbackManager.getCurrentPlayer(activity).next(true);
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                elapsedText.setText("00:00");
                remainingText.setText("00:00");
                playbackManager.getCurrentPlayer(activity).previous();
            }
        });

        playListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is collapsed before a new FragmentNowPlaying instance is posted on the
                // default EventBus, so the full player does not stay over whatever reacts to the
                // event.
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                EventBus.getDefault().post(new FragmentNowPlaying());
            }
        });

        bigMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The popup is rebuilt on each click and anchored to bigMoreButton. All three
                    // item actions capture this currentTrack and trackName, so they act on the
                    // track that was current when the menu opened. Exceptions while building the
                    // menu are caught and printed, and no menu is shown.
                    final PlayableTrack currentTrack = playbackManager.getCurrentPlayer(activity).getCurrentTrack();
                    final String trackName = currentTrack.getAlbum();

                    PopupMenuBuilder popupMenu = new PopupMenuBuilder(activity)
                            .setAnchor(bigMoreButton)
                            .addItem(new PopupMenuItem("اشتراک", R.id.mnu_share, new PopupMenuBuilder.ItemAction() {
                                @Override
                                public void onSelected() {
                                    AppUtils.shareText(activity, activity.getString(R.string.music) + trackName, activity.getString(R.string.music) + trackName + activity.getString(R.string.shareText), currentTrack.getImageUrl());
                                    Analytics.getInstance(activity).logEvent("Track", "Share", trackName);
                                }
                            }, true))
                            .addItem(new PopupMenuItem("دانلود", R.id.mnu_download, new PopupMenuBuilder.ItemAction() {
                                @Override
                                public void onSelected() {
                                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                                    // The download action collapses the panel and hands
                                    // SongDownloader the captured track together with its getName
                                    // value.
                                    new SongDownloader(activity, currentTrack, null).download(currentTrack.getName());
                                }
                            }, true))
                            .addItem(new PopupMenuItem("افزودن به لیست‌پخش", R.id.mnu_add_to_play_list, new PopupMenuBuilder.ItemAction() {
                                @Override
                                public void onSelected() {
                                    // This item does the same as addToPlaylistButton but reuses
                                    // the track captured when the menu opened.
                                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                                    ArrayList<String> trackIds = new ArrayList<>();
                                    trackIds.add(currentTrack.getName());
                                    PlaylistDialogHelper.create(activity).requestPlaylists(trackIds);
                                    Analytics.getInstance(activity).logEvent("Track", "PlayList", trackName);
                                }
                            }, true)).setMenuRes(R.menu.menu_more_track).build();
                    popupMenu.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cycle is OFF to ONCE to ALL and back to OFF; any other mode leaves
                // everything unchanged. Each step sets its own key to true and clears the others.
                if (playbackManager.getCurrentPlayer(activity).getRepeatMode().equals(RepeatMode.OFF)) {
                    // The icon, the player mode and the stored key change together, so the mode
                    // survives a restart through the constructor's checks. Only the current key
                    // and the previous step's key are written, and the third key is not touched.
                    repeatButton.setImageResource(R.drawable.ic_repeat_one);
                    playbackManager.getCurrentPlayer(activity).setRepeatMode(RepeatMode.ONCE);
                    SharedPrefs.putBoolean(activity, "repeat_one", true);
                    SharedPrefs.putBoolean(activity, "repeat_off", false);
                } else if (playbackManager.getCurrentPlayer(activity).getRepeatMode().equals(RepeatMode.ONCE)) {
                    repeatButton.setImageResource(R.drawable.ic_repeat_all);
                    playbackManager.getCurrentPlayer(activity).setRepeatMode(RepeatMode.ALL);
                    SharedPrefs.putBoolean(activity, "repeat_all", true);
                    SharedPrefs.putBoolean(activity, "repeat_one", false);
                } else if (playbackManager.getCurrentPlayer(activity).getRepeatMode().equals(RepeatMode.ALL)) {
                    repeatButton.setImageResource(R.drawable.ic_repeat_off);
                    playbackManager.getCurrentPlayer(activity).setRepeatMode(RepeatMode.OFF);
                    SharedPrefs.putBoolean(activity, "repeat_off", true);
                    SharedPrefs.putBoolean(activity, "repeat_all", false);
                }
            }
        });

        shuffleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored "SHUFFLE_MODE" key is the source of truth here, not the icon. In
                // PlayerMode.UNLIMITED both branches only show a short toast and change nothing,
                // so the stored flag keeps its previous value.
                boolean currentState = SharedPrefs.getBoolean2(activity, "SHUFFLE_MODE", false);
                if (currentState) {
                    if (playbackManager.getPlayerMode(activity).equals(PlayerMode.UNLIMITED)) {
                        Toast.makeText(activity, "شما قادر به پخش به صورت شافل نیستید", Toast.LENGTH_SHORT).show();
                    } else {
                        shuffleButton.setImageResource(R.drawable.ic_shuffle_disable);
                        SharedPrefs.putBoolean(activity, "SHUFFLE_MODE", false);
                        // ShuffleEvent carries no value. The new state exists only in the stored
                        // "SHUFFLE_MODE" key, which is written just before the post.
                        EventBus.getDefault().post(new ShuffleEvent());
                    }
                } else {
                    if (playbackManager.getPlayerMode(activity).equals(PlayerMode.UNLIMITED)) {
                        Toast.makeText(activity, "شما قادر به پخش به صورت شافل نیستید", Toast.LENGTH_SHORT).show();
                    } else {
                        shuffleButton.setImageResource(R.drawable.ic_shuffle);
                        SharedPrefs.putBoolean(activity, "SHUFFLE_MODE", true);
                        EventBus.getDefault().post(new ShuffleEvent());
                    }
                }
            }
        });

        // Both progress bars and both seek bars start hidden. onTrackChanged or showTrackLoading
        // shows the progress bars, and onPlaying or onProgressUpdated shows the seek bars.
        littleProgressBar.setVisibility(View.INVISIBLE);
        bigProgressBar.setVisibility(View.INVISIBLE);
        littleSeekBar.setVisibility(View.INVISIBLE);
        bigSeekBar.setVisibility(View.INVISIBLE);

        slideDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // The mini bar is hidden on every slide offset, so it disappears as soon as a drag
                // starts in either direction.
                littleContainer.setVisibility(View.GONE);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // The mini bar returns only once the panel settles COLLAPSED. EXPANDED and every
                // other state, such as dragging or anchored, keep it hidden.
                if (newState.equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
                    littleContainer.setVisibility(View.GONE);
                } else if (newState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
                    littleContainer.setVisibility(View.VISIBLE);
                } else {
                    littleContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Switches both views to the playing look: pause icons, hidden progress bars and visible seek
     * bars. The track argument is not read.
     */
    public void onPlaying(TrackState track) {
        littlePlayButton.setImageResource(R.drawable.ic_pause);
        bigPlayButton.setImageResource(R.drawable.ic_pause);

        bigProgressBar.setVisibility(View.INVISIBLE);
        littleProgressBar.setVisibility(View.INVISIBLE);
        bigSeekBar.setVisibility(View.VISIBLE);
        littleSeekBar.setVisibility(View.VISIBLE);
    }

    /**
     * Only the play icons change. Progress and seek bars keep whatever visibility they had, and
     * the track argument is not read.
     */
    public void onPaused(TrackCursor track) {
        bigPlayButton.setImageResource(R.drawable.ic_play);
        littlePlayButton.setImageResource(R.drawable.ic_play);
    }

    /**
     * Returns both views to the look set by the constructor: no progress or seek bars, and play
     * icons.
     */
    public void onStopped(TrackMeta track) {
        bigProgressBar.setVisibility(View.INVISIBLE);
        littleProgressBar.setVisibility(View.INVISIBLE);
        bigSeekBar.setVisibility(View.INVISIBLE);
        littleSeekBar.setVisibility(View.INVISIBLE);
        bigPlayButton.setImageResource(R.drawable.ic_play);
        littlePlayButton.setImageResource(R.drawable.ic_play);
    }

    /**
     * Puts the panel into its loading look for the new track and starts an asynchronous
     * track-detail load that later enables the like button. The text and cover come from holder,
     * while the id comes from the player's current track.
     */
    public void onTrackChanged(TrackHolder holder) {
        if (playbackManager.getPlayerMode(activity).equals(PlayerMode.UNLIMITED)) {
            // In UNLIMITED mode only the icon is forced to disabled. The stored "SHUFFLE_MODE" key
            // keeps its value.
            shuffleButton.setImageResource(R.drawable.ic_shuffle_disable);
        }

        // The like button stays disabled until the detail load succeeds. If it fails, the button
        // remains disabled for this track.
        bigLikeButton.setEnabled(false);
        try {
            currentTrackId = playbackManager.getCurrentPlayer(activity).getCurrentTrack().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        new TrackDetailPresenter(new RitmoPlatform(activity), new TrackDetailCallback() {
            @Override
            public void onTrackDetailLoaded(boolean success, TrackModel trackModel) {
                if (success) {
                    // The callback reads the currentTrackId field when it runs, not the value sent
                    // with the request. The id is narrowed to int for the like button.
                    bigLikeButton.setContentId((int) currentTrackId);
                    bigLikeButton.setContentName(trackModel.getName());
                    bigLikeButton.setEnabled(true);
                    // When isUser_activity is true the button shows LIKE, and otherwise DISLIKE.
                    if (trackModel.isUser_activity()) {
                        bigLikeButton.setLikeType(LikeType.LIKE);
                    } else {
                        bigLikeButton.setLikeType(LikeType.DISLIKE);
                    }
                }
            }
        }).loadTrackDetail("" + currentTrackId);

        // Progress bars visible and seek bars hidden form the loading look. It lasts until
        // onPlaying or onProgressUpdated makes the seek bars visible.
        bigProgressBar.setVisibility(View.VISIBLE);
        littleProgressBar.setVisibility(View.VISIBLE);

        // The label depends on isSingleTrack: one text for a single track, another for playback
        // from a list.
        if (playbackManager.getCurrentPlayer(activity).isSingleTrack()) {
            songTypeText.setText("تک‌نوا");
        } else {
            songTypeText.setText("از لیست‌پخش");
        }
        bigSeekBar.setVisibility(View.INVISIBLE);
        littleSeekBar.setVisibility(View.INVISIBLE);
        bigArtistName.setText(holder.getTrack().getArtistName());
        littleArtistName.setText(holder.getTrack().getArtistName());
        // The returned value is not used.
        try {
            playbackManager.getCurrentPlayer(activity).getCurrentTrack().getGenre();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The album value fills albumNameText and both song-name views.
        albumNameText.setText(holder.getTrack().getAlbum());
        bigSongName.setText(holder.getTrack().getAlbum());
        littleSongName.setText(holder.getTrack().getAlbum());
        // The same cover is loaded into the full and mini images, both with ImageType.TRACK.
        ImageLoader.getInstance(activity).load(holder.getTrack().getCover(), bigImage, ImageLoader.ImageType.TRACK);
        ImageLoader.getInstance(activity).load(holder.getTrack().getCover(), littleImage, ImageLoader.ImageType.TRACK);
    }

    /**
     * Fills in the texts and both covers from currentTrack without touching any progress, seek bar
     * or play-icon visibility. It suits a refresh while the play state stays as it is.
     */
    public void showTrackInfo(PlayableTrack currentTrack) {
        bigArtistName.setText(currentTrack.getArtistName());
        littleArtistName.setText(currentTrack.getArtistName());
        try {
            playbackManager.getCurrentPlayer(activity).getCurrentTrack().getGenre();
        } catch (Exception e) {
            e.printStackTrace();
        }
        albumNameText.setText(currentTrack.getAlbum());
        bigSongName.setText(currentTrack.getAlbum());
        littleSongName.setText(currentTrack.getAlbum());
        ImageLoader.getInstance(activity).load(currentTrack.getCover(), bigImage, ImageLoader.ImageType.TRACK);
        ImageLoader.getInstance(activity).load(currentTrack.getCover(), littleImage, ImageLoader.ImageType.TRACK);
    }

    /**
     * Does the same as onTrackChanged apart from the shuffle icon and the like-button load. It
     * shows the loading bars, hides the seek bars, sets the single-track or list label and fills
     * the texts and covers from currentTrack.
     */
    public void showTrackLoading(PlayableTrack currentTrack) {
        bigProgressBar.setVisibility(View.VISIBLE);
        littleProgressBar.setVisibility(View.VISIBLE);

        if (playbackManager.getCurrentPlayer(activity).isSingleTrack()) {
            songTypeText.setText("تک‌نوا");
        } else {
            songTypeText.setText("از لیست‌پخش");
        }
        bigSeekBar.setVisibility(View.INVISIBLE);
        littleSeekBar.setVisibility(View.INVISIBLE);
        bigArtistName.setText(currentTrack.getArtistName());
        littleArtistName.setText(currentTrack.getArtistName());
        try {
            playbackManager.getCurrentPlayer(activity).getCurrentTrack().getGenre();
        } catch (Exception e) {
            e.printStackTrace();
        }
        albumNameText.setText(currentTrack.getAlbum());
        bigSongName.setText(currentTrack.getAlbum());
        littleSongName.setText(currentTrack.getAlbum());
        ImageLoader.getInstance(activity).load(currentTrack.getCover(), bigImage, ImageLoader.ImageType.TRACK);
        ImageLoader.getInstance(activity).load(currentTrack.getCover(), littleImage, ImageLoader.ImageType.TRACK);
    }

    public void onProgressUpdated(ProgressEvent event) {
        // The first progress update also fills in the track info and play state.
        if (!initialized) {
            initialized = true;
            try {
                playbackManager.getCurrentPlayer(activity).getCurrentTrack();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // showTrackLoading fills the texts and covers, and the lines after it then undo its
            // loading look. Together they switch straight to the playing state with pause icons,
            // because a progress update means playback is already running.
            showTrackLoading(event.getTrack());


            bigProgressBar.setVisibility(View.INVISIBLE);
            littleProgressBar.setVisibility(View.INVISIBLE);
            bigSeekBar.setVisibility(View.VISIBLE);
            littleSeekBar.setVisibility(View.VISIBLE);

            bigPlayButton.setImageResource(R.drawable.ic_pause);
            littlePlayButton.setImageResource(R.drawable.ic_pause);

            try {
                playbackManager.getCurrentPlayer(activity).getCurrentTrack().getId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The seek bars are made visible on every update, so progress shows even if onPlaying
        // never arrived.
        bigSeekBar.setVisibility(View.VISIBLE);
        littleSeekBar.setVisibility(View.VISIBLE);
        if (elapsedText != null) {
            // Elapsed and remaining times are formatted by two different AppUtils helpers,
            // formatDuration and formatDurationSpaced.
            elapsedText.setText(AppUtils.formatDuration(event.getElapsed()));
        }
        if (remainingText != null) {
            remainingText.setText(AppUtils.formatDurationSpaced(event.getRemaining()));
        }
        if (bigSeekBar != null) {
            // Each update sets max to the duration and progress to the elapsed value, both
            // narrowed to int. For example, duration 200000 and elapsed 50000 put the thumb a
            // quarter of the way along. The same units are later passed to seekTo.
            bigSeekBar.setMax((int) event.getDuration());
            bigSeekBar.setProgress((int) event.getElapsed());
        }
        if (littleSeekBar != null) {
            // The mini bar takes the same max and progress as the full bar, so the two stay in
            // step.
            littleSeekBar.setMax((int) event.getDuration());
            littleSeekBar.setProgress((int) event.getElapsed());
        }
    }

}
