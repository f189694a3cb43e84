/*
 * Static helpers shared across the app. Session state (the token and the user profile) is held in
 * static fields and backed by SharedPrefs, and the getters fall back to stored values when a field
 * is empty. Build and runtime checks read manifest metadata, the API level, the network and the
 * phone operator from PhoneValidator. Track models from the server are converted into
 * PlayableTrack objects, picking the HLS or RTSP stream by API level. UI helpers clear login
 * fragments, tint the action bar, apply the app typeface and launch share, store and payment
 * intents.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.activity.RootApp;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.albums.ArtistInfoElement;
import com.dorrovik.ritmo_core.model.albums.PublishTime;
import com.dorrovik.ritmo_core.model.albums.ThumbnailList;
import com.dorrovik.ritmo_core.model.albums.ThumbnailSize200;
import com.dorrovik.ritmo_core.model.albums.ThumbnailSize500;
import com.dorrovik.ritmo_core.model.artist.ArtistInfo;
import com.dorrovik.ritmo_core.model.payment.GateWayUrlModel;
import com.dorrovik.ritmo_core.model.tracks.ArtistsInfo;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.model.tracks.TracksResult;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class AppUtils {

    /**
     * An empty string means no token is held in memory, so getToken reads the stored value
     * instead; logout sets it back to empty.
     */
    private static String token = "";
    /**
     * getProfile loads this lazily from the stored JSON and setProfile replaces it; it is null
     * until one of them runs.
     */
    private static UserProfile profile;
    /**
     * Once true, isPorterEnabled stops reading manifest metadata and returns porterEnabled as it
     * stands. setPorterEnabled also sets it, so an explicit value wins over the manifest.
     */
    private static boolean metaLoaded = false;
    private static boolean porterEnabled;


    /**
     * Removes the login-flow fragments found by tag, each in its own transaction. It then pops one
     * entry from both the support and the framework back stacks, and finally drops login entries
     * from the current tab's own stack in mainActivity.mStacks. A tag with no fragment gives null
     * and is skipped.
     */
    public static void clearLoginFragments(MainActivity mainActivity){
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(mainActivity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_LOGIN"));
        fragments.add(mainActivity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_LOGIN_EMAIL"));
        fragments.add(mainActivity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_VERIFY_PHONE_NUMBER"));
        fragments.add(mainActivity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_REGISTER"));
        fragments.add(mainActivity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_VERIFY_UN_VERIFIED_PHONE_NUMBER"));
        fragments.add(mainActivity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_LOGIN_WITH_PHONE_NUMBER"));
        fragments.add(mainActivity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_RECOVER_PASSWORD"));
        fragments.add(mainActivity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_CHANGE_PASSWORD"));

        for(int i=0;i<fragments.size();i++) {
            if (fragments.get(i) != null)
                mainActivity.getSupportFragmentManager().beginTransaction().remove(fragments.get(i)).commit();
        }

        // popBackStack is queued while popBackStackImmediate runs at once; the two calls act on
        // different fragment managers.
        mainActivity.getSupportFragmentManager().popBackStack();
        mainActivity.getFragmentManager().popBackStackImmediate();

        // Every entry of the current tab's stack is cast to BaseRetainedFragment, so that stack
        // must hold only that type.
        for(int i=0;i<mainActivity.mStacks.get(mainActivity.mCurrentTab).size();i++){
            String  stateValue = ((BaseRetainedFragment) mainActivity.mStacks.get(mainActivity.mCurrentTab).get(i)).getStateValue();
            if (stateValue != null && (stateValue.equalsIgnoreCase("FRAGMENT_LOGIN")
                    || stateValue.contains("FRAGMENT_LOGIN_WITH_PHONE_NUMBER"))){
                // After a removal the next entry shifts into index i, so i is decremented to check
                // that entry on the next pass instead of skipping it.
                mainActivity.mStacks.get(mainActivity.mCurrentTab).remove(i);
                i--;
            }
        }

    }


    /**
     * Writes the token to preferences and to the static field together, so later getToken calls
     * return it without a preference read.
     */
    public static void setToken(Context context, String token) {
        SharedPrefs.putString(context, "TOKEN", token);
        AppUtils.token = token;
    }
    /**
     * An empty field falls back to the stored TOKEN value, which itself defaults to empty;
     * isLoggedIn treats any non-empty result as logged in.
     */
    public static String getToken(Context context) {
        return token.equals("") ? SharedPrefs.getString2(context, "TOKEN", "") : token;
    }
    public final static boolean isLoggedIn(Context context) {
        return !getToken(context).equals("");
    }


    /**
     * Serialises the profile with Gson under profile_model and replaces the cached instance.
     * hasProfilePhone reads that stored JSON, not this field.
     */
    public static void setProfile(Context context,UserProfile profile) {
        SharedPrefs.putString(context, "profile_model", (new Gson()).toJson(profile));
        AppUtils.profile =  profile;

    }
    /**
     * Storage is read only while the field is null. With nothing stored, a placeholder profile
     * with fixed text fields and phoneVerified false is built; if parsing throws, an empty
     * UserProfile is used instead. Neither fallback is written back to preferences.
     */
    public static UserProfile getProfile(Context context) {
        String json;
        try {
            if (profile == null) {
                json = SharedPrefs.getString2(context, "profile_model", "");
                if (!json.equals("")) {
                    profile = (new Gson()).fromJson(json, UserProfile.class);
                } else {
                    profile = new UserProfile();
                    profile.setFirstName("Unknown User");
                    profile.setImageUrl("");
                    profile.setEmail("Unknown email");
                    profile.setPhoneVerified(false);
                    profile.setUsername("Unknown User Name");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            profile = new UserProfile();
        }
        return profile;
    }

    /**
     * The text extra is textTitle followed directly by urlToShare with no separator, so any
     * spacing must be part of textTitle. The chooser title comes from R.string.shareTitle.
     */
    public static void shareText(Context context, String subject, String textTitle, String urlToShare) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, textTitle + urlToShare);
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.shareTitle)));
    }


    /**
     * Takes milliseconds and prints hours, minutes and seconds, each truncated to int and taken
     * modulo 60. Example: 3,725,000 ms gives 3725000/3600000 = 1.03 → 1, 3725000/60000 = 62.08 %
     * 60 → 2, and 3725 % 60 → 5, so the result is "01 :02: 05".
     */
    @SuppressLint("DefaultLocale")
    public static String formatDuration(double duration) {
        return String.format("%02d :%02d: %02d",
                (int) (duration / (3600 * 1000) % 60),
                (int) (duration / (60 * 1000) % 60),
                (int) ((duration / 1000) % 60));
    }

    /**
     * Same arithmetic as formatDuration, with a space on both sides of each colon: 3,725,000 ms
     * gives "01 : 02 : 05".
     */
    @SuppressLint("DefaultLocale")
    public static String formatDurationSpaced(double duration) {
        return String.format("%02d : %02d : %02d",
                (int) (duration / (3600 * 1000) % 60),
                (int) (duration / (60 * 1000) % 60),
                (int) ((duration / 1000) % 60));
    }


    /**
     * Result of getNetworkType; isRightelMobile compares it with MOBILE.
     */
    enum ConnectionType {
        WIFI, MOBILE, NOT_CONNECTED
    }

    /**
     * Colours the action bar only when the operator can be detected and equals
     * PhoneValidator.Operator.RIGHTEL; otherwise the bar is left unchanged. Any exception from
     * operator detection or colour parsing is printed and swallowed.
     */
    public static final synchronized void setActionBarColor(Context context, ActionBar actionBar) {
        try {
            if (PhoneValidator.canDetectOperator(context))
                if (PhoneValidator.getOperator(context).equals(PhoneValidator.Operator.RIGHTEL))
                    actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#92206e")));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * canDetectOperator is evaluated first, so getOperator is called only when detection is
     * possible. The last check also needs Wi-Fi to be idle, because getNetworkType reports WIFI
     * ahead of MOBILE.
     */
    public final static synchronized boolean isRightelMobile(Context context){
        return  (PhoneValidator.canDetectOperator(context))
                && PhoneValidator.getOperator(context).equals(PhoneValidator.Operator.RIGHTEL)
                && (getNetworkType(context).equals(ConnectionType.MOBILE));
    }

    /**
     * Wi-Fi is tested first, so a device with both Wi-Fi and mobile up reports WIFI. A connecting
     * state counts as connected for both.
     */
    private static ConnectionType getNetworkType(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfoWifi = mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        NetworkInfo networkInfoMobile = mgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfoWifi.isConnectedOrConnecting()) {
            return ConnectionType.WIFI;
        } else if (networkInfoMobile.isConnectedOrConnecting()) {
            return ConnectionType.MOBILE;

        }
        return ConnectionType.NOT_CONNECTED;
    }


    /**
     * The flag is stored under is_number_verify and cached by SharedPrefs. isNumberVerified
     * returns false when it was never set.
     */
    public final static synchronized void setNumberVerified(Context context,boolean status){
        SharedPrefs.putBoolean(context,"is_number_verify",status);
    }

    public final static synchronized boolean isNumberVerified(Context context){
        return SharedPrefs.getBoolean2(context,"is_number_verify",false);
    }

    /**
     * Parses the stored profile_model JSON on every call rather than using the cached profile
     * field. An empty stored string makes Gson return null, so the result is false; otherwise the
     * mobile number must be non-null and non-empty.
     */
    public final static synchronized boolean hasProfilePhone(Context context){
        UserProfile profile = (new Gson()).fromJson(SharedPrefs.getString2(context,"profile_model",""), UserProfile.class);
        return profile!=null && (profile.getMobile()!=null && !profile.getMobile().equals(""));
    }



    /**
     * Clears the token, so isLoggedIn turns false, empties the CacheProvider cache, and posts
     * LoginEvent(false) on the default EventBus for its subscribers. The stored profile and the
     * number-verified flag are not touched here.
     */
    public final static synchronized void logout(Context context){
        AppUtils.setToken(context, "");
       CacheProvider provider =  CacheProvider.getInstance(new RitmoPlatform(context));
        provider.clearCache();
        EventBus.getDefault().post(new LoginEvent(false));
    }


    /**
     * Maps the PhoneValidator operator to a display string. A null operator and UNKNOWN both give
     * "unknown", and an operator with no case leaves the empty string.
     */
    public static String getOperatorName(Context context) {


        PhoneValidator.Operator operator= PhoneValidator.getOperator(context);
        String operatorName="";
        if(operator!=null) {
        switch (operator) {
            case IRANCELL:
                operatorName="MTN Irancell";
                break;
            case MCI:
                operatorName="IR-MCI";
                break;
            case TCI:
                operatorName="tci";
                break;
            case MTCE:
                operatorName="mtce";
                break;
            case TALIYA:
                operatorName="taliya";
                break;
            case TKC:
                operatorName="tkc";
                break;
            case RIGHTEL:
                operatorName="Rightel";
                break;
            case UNKNOWN:
                operatorName="unknown";
                break;
        }}else {
            operatorName="unknown";
        }

        return operatorName;
    }

    /**
     * Inverse of getSectionCode: 0, 1, 2, 4 and 5 map to their categories, while 3 or any other
     * code falls back to ALBUM. A code of 3 therefore comes back as 0 after a round trip through
     * getSectionCode.
     */
    public static MediaCategory getSectionType(int sectionCode) {
        MediaCategory mediaCategory = MediaCategory.ALBUM;

        switch (sectionCode) {
            case 0:
                mediaCategory = MediaCategory.ALBUM;
                break;
            case 1:
                mediaCategory = MediaCategory.ARTIST;
                break;
            case 2:
                mediaCategory = MediaCategory.GENRE;
                break;
            case 4:
                mediaCategory = MediaCategory.PLAY_SONG;
                break;
            case 5:
                mediaCategory = MediaCategory.ARCHIVE;
                break;
        }
        return mediaCategory;
    }

    /**
     * A category with no case keeps the initial 0, the same code as ALBUM. A null sectionType
     * throws NullPointerException at the switch.
     */
    public static int getSectionCode(MediaCategory sectionType) {
        int sectionCode =0;
        switch (sectionType) {
            case ALBUM:
                sectionCode =0;
                break;
            case ARTIST:
                sectionCode =1;
                break;
            case GENRE:
                sectionCode =2;
                break;
            case PLAY_SONG:
                sectionCode =4;
                break;
            case ARCHIVE:
                sectionCode=5;
                break;
        }
        return sectionCode;
    }


    /**
     * Tries the market: scheme first. If no installed app handles it, the
     * ActivityNotFoundException triggers a fallback to the Play Store web page for the same
     * package name, which a browser can open.
     */
    public static void openAppStore(Context context) {
        final String appName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" + appName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + appName)));
        }

    }


    /**
     * Input is in seconds and is stored in milliseconds, so 5 becomes 5000.
     */
    public static void setReporterTime(Context context,int time){
        SharedPrefs.putInt(context,"reporter_time",time*1000); // convert to ms
    }

/**
 * Returns milliseconds, defaulting to 5000 when nothing is stored.
 */
public static int getReporterTime(Context context){
        return SharedPrefs.getInt2(context,"reporter_time", 5000);
    }



    /**
     * Reads the versionType manifest meta-data entry and matches it case-insensitively against
     * four string resources in order. It returns null when there is no metadata, when nothing
     * matches, or when the lookup throws (the exception is printed).
     */
    public static final StoreType getVersionType(Context applicationContext) {
        StoreType versionType = null;
        try {
            ApplicationInfo app = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);

            if (app.metaData != null) {
                String vt = app.metaData.getString("versionType");
                if(vt.equalsIgnoreCase(applicationContext.getString(R.string.playStore)))
                    versionType = StoreType.PLAY_STORE;
                else if(vt.equalsIgnoreCase(applicationContext.getString(R.string.nonMarket)))
                    versionType = StoreType.NON_MARKET;
                else if(vt.equalsIgnoreCase(applicationContext.getString(R.string.cafebazar)))
                    versionType = StoreType.BAZAAR;
                else if(vt.equalsIgnoreCase(applicationContext.getString(R.string.mci)))
                    versionType = StoreType.MCI;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return versionType;


    }


    /**
     * Reads the boolean ritPorterEnabled manifest meta-data once and caches it in porterEnabled; a
     * missing key or missing metadata leaves it false. If the lookup throws, metaLoaded stays
     * false, so the next call tries again, and the return in finally still hands back the current
     * value.
     */
    public static final boolean isPorterEnabled(Context applicationContext) {

        try {

            if (!metaLoaded) {
                ApplicationInfo app = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);

                if (app.metaData != null) {
                    porterEnabled = app.metaData.getBoolean("ritPorterEnabled");
                }
                metaLoaded=true;
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            return porterEnabled;
        }
    }

    /**
     * Overrides the manifest value. Setting metaLoaded means isPorterEnabled will not read the
     * manifest afterwards.
     */
    public static final void setPorterEnabled(boolean porterEnabled) {
        AppUtils.metaLoaded = true;
        AppUtils.porterEnabled = porterEnabled;
    }



    /**
     * The context is not used; the value comes from AppConfig.Defaults.
     */
    public static final String getWebSocketUrl(Context context){
        return AppConfig.Defaults.webSocketUrl;
    }


    /**
     * Replaces the shared default that getWebSocketUrl returns. A null argument is ignored, so the
     * previous URL stays.
     */
    public static final void setWebSocketUrl(String webSocketUrl) {

            if (webSocketUrl != null)
                AppConfig.Defaults.webSocketUrl = webSocketUrl;

    }

    /**
     * Returns the shared AppConfig.Defaults.baseUrl; the context is not read.
     */
    public static final String getBaseUrl(Context context){
        return AppConfig.Defaults.baseUrl;
    }

    /**
     * Defaults to true when the flag was never stored, so a fresh install counts as a first run
     * until setFirstRun(false) is called.
     */
    public static boolean isFirstRun(Context context){
        return SharedPrefs.getBoolean2(context,"firstRun",true);

    }

    public static void setFirstRun(Context context,boolean firstRun){
        SharedPrefs.putBoolean(context,"firstRun",firstRun);
    }

    /**
     * API level 20 and above gives true. toPlayable and the list converters then use the HLS path,
     * and otherwise the RTSP path.
     */
    public static boolean isHlsSupported(){
        if (Build.VERSION.SDK_INT >= 20){
            return true;
        }
        return false;
    }


    /**
     * Returns R.drawable.logo at every API level.
     */
    public static int getLogoResId(){
        if (Build.VERSION.SDK_INT >= 21){

        }
        return R.drawable.logo;
    }

    /**
     * Input is rewritten only when PhoneValidator.isValid accepts it. The last ten characters are
     * kept and prefixed with "98", so whatever comes before them, such as a leading 0, is dropped:
     * an 11-character input of 0 plus ten digits becomes 98 plus those ten digits. Invalid input
     * is returned unchanged.
     */
    public final static String toInternationalNumber(String mobileNumber){
        boolean isValid=  PhoneValidator.isValid(mobileNumber);
        return isValid?"98"+mobileNumber.substring(mobileNumber.length()-10,mobileNumber.length()):mobileNumber;
    }

    /**
     * Copies TrackModel fields into a stream-sourced PlayableTrack, with an empty string as the
     * fourteenth argument and the original model passed along. There is no try block, so an
     * exception from any getter reaches the caller, unlike in toPlayableList.
     */
    public static final PlayableTrack toPlayable(TrackModel trackModel) {

        String url = isHlsSupported()?trackModel.getHls_path():trackModel.getRtsp_path();
        PlayableTrack fileMetadata = new PlayableTrack(
                trackModel.getId(),
                trackModel.isFree_to_download(),
                trackModel.isFree_to_listen(),
                trackModel.is_sample_playing(),
                trackModel.getName(),
                trackModel.getArtistName(),
                url,
                trackModel.getImagePath(),
                trackModel.getImagePathBlur(),
                trackModel.getAlbum_info().getAlbum_id(),
                trackModel.getAlbumName(),
                trackModel.getFile_duration(),
                trackModel.getFile_duration_formatted(),
                "",
                TrackSource.STREAM,
                trackModel.getDownload_path(),
                trackModel.getAlbum_info().isAlbum_is_bought(),
                trackModel.getAlbum_info().getAlbum_price(),
                trackModel.getPrice(),
                trackModel.getGenre(),
                trackModel.getPublisher(),
                trackModel.getArtists_info(),
                trackModel.getTrack_bitrate(),
                trackModel.is_bought(),
                trackModel,
                trackModel.getShare_link(),
                trackModel.getAlbum_info().getSuid(),
                trackModel.getGenre_suid(),
                trackModel.getGenre_slug()
        );
        return fileMetadata;
    }

    /**
     * Applies the same mapping as toPlayable to each model in order. An entry whose conversion
     * throws is printed and skipped, so the result can be shorter than the input.
     */
    public static final  ArrayList<PlayableTrack> toPlayableList(List<TrackModel> trackModels) {
        ArrayList<PlayableTrack> list =  new ArrayList<>();

      for(TrackModel trackModel : trackModels) {
          try {
              String url = isHlsSupported() ? trackModel.getHls_path() : trackModel.getRtsp_path();
              list.add(new PlayableTrack(
                      trackModel.getId(),
                      trackModel.isFree_to_download(),
                      trackModel.isFree_to_listen(),
                      trackModel.is_sample_playing(),
                      trackModel.getName(),
                      trackModel.getArtistName(),
                      url,
                      trackModel.getImagePath(),
                      trackModel.getImagePathBlur(),
                      trackModel.getAlbum_info().getAlbum_id(),
                      trackModel.getAlbumName(),
                      trackModel.getFile_duration(),
                      trackModel.getFile_duration_formatted(),
                      "",
                      TrackSource.STREAM,
                      trackModel.getDownload_path(),
                      trackModel.getAlbum_info().isAlbum_is_bought(),
                      trackModel.getAlbum_info().getAlbum_price(),
                      trackModel.getPrice(),
                      trackModel.getGenre(),
                      trackModel.getPublisher(),
                      trackModel.getArtists_info(),
                      trackModel.getTrack_bitrate(),
                      trackModel.is_bought(),
                      trackModel,
                      trackModel.getShare_link(),
                      trackModel.getAlbum_info().getSuid(),
                      trackModel.getGenre_suid(),
                      trackModel.getGenre_slug()
              ));
          }catch (Exception e){
              e.printStackTrace();
          }
      }

      return list;
    }


    /**
     * Uses the PlayableTrack constructor that starts with suid and also takes the publisher slug. The
     * result is wrapped in a new TrackModel. A failing entry is logged and skipped.
     */
    public static final ArrayList<PlayableTrack> toPlayableListFromResults(List<TracksResult> tracksResults) {
        ArrayList<PlayableTrack> list =  new ArrayList<>();

        for(TracksResult tracksResult : tracksResults) {
            try {
                // Artists are converted with toArtistInfos and the raw result is rebuilt as a
                // TrackModel by toTrackModel; a throw from either of them also skips this entry.
                String url = isHlsSupported()?tracksResult.getHlsPath():tracksResult.getRtspPath();
                PlayableTrack fileMetadata = new PlayableTrack(
                        tracksResult.getSuid(),
                        tracksResult.getId(),
                        tracksResult.isFreeToDownload(),
                        tracksResult.isFreeToListen(),
                        tracksResult.isIsSamplePlaying(),
                        tracksResult.getNameFa(),
                        tracksResult.getMainArtist(),
                        url,
                        tracksResult.getImagePathAbsolute(),
                        tracksResult.getImagePathAbsoluteBlur(),
                        tracksResult.getAlbumInfo().getAlbumId(),
                        tracksResult.getAlbumInfo().getAlbumName(),
                        tracksResult.getFileDuration(),
                        tracksResult.getFileDurationFormatted(),
                        "",
                        TrackSource.STREAM,
                        tracksResult.getDownloadPath(),
                        tracksResult.getAlbumInfo().isAlbumIsBought(),
                        tracksResult.getAlbumInfo().getAlbumPrice(),
                        tracksResult.getPrice(),
                        tracksResult.getGenre(),
                        tracksResult.getPublisher(),
                        tracksResult.getPublisher_slug(),
                        toArtistInfos(tracksResult.getArtistsInfo()),
                        tracksResult.getTrackBitrate(),
                        tracksResult.isIsBought(),
                        toTrackModel(tracksResult),
                        tracksResult.getShareLink(),
                        tracksResult.getAlbumInfo().getSuid(),
                        tracksResult.getGenre_suid(),
                        tracksResult.getGenre_slug());
                list.add(fileMetadata);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return list;
    }

    /**
     * Produces an array of the same length and order as the input, each ArtistInfo built from the
     * matching ArtistsInfo; an empty list gives an empty array.
     */
    private static ArtistInfo[] toArtistInfos(List<ArtistsInfo> artistsInfo) {
         ArtistInfo[] artistInfos =  new ArtistInfo[artistsInfo.size()];
        for(int i=0;i<artistsInfo.size();i++){
            artistInfos[i] = new ArtistInfo(artistsInfo.get(i));
        }
        return artistInfos;
    }

    private static TrackModel toTrackModel(TracksResult tracksResult) {
           return new TrackModel(tracksResult);
    }


    /**
     * Builds songs-directory/album-id.mp3, so album "A" with id 7 gives ".../ritmo/songs/A-7.mp3".
     * It returns an empty string if building the path throws, and each call also creates the
     * directory through getSongsDirectory.
     */
    public final static String getSongFilePath(PlayableTrack song) {
        String filePath = "";
        try {
            filePath = getSongsDirectory() + "/" + song.getAlbum() + "-" + song.getId() + ".mp3";

        } catch (Exception ex) {
            ex.printStackTrace();

        } finally {
            return filePath;
        }
    }
    /**
     * Uses ritmo/songs under external storage and calls mkdirs on every call. getPath returns the
     * path without the trailing slash.
     */
    private static final String getSongsDirectory() {
        File directory = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/ritmo/songs/");
        directory.mkdirs();
        return directory.getPath();
    }


    /**
     * Checks only the active network, and a connecting state counts as connected.
     * NetworkUtils.isConnected is stricter and needs a completed connection.
     */
    public final static boolean isNetworkConnected(Context context){
        ConnectivityManager  cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }

    /**
     * Nothing happens when isRightelMobile is true. Otherwise the gateway URL is opened with
     * ACTION_VIEW, and the URL, order id and redirect URL are also passed as extras for whichever
     * activity receives the intent.
     */
    public final static void openPaymentGateway(final Context context, final GateWayUrlModel gateWayUrl, boolean isRightelMobile) {
        if (!isRightelMobile) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(gateWayUrl.getGateway_url()));

            i.putExtra("url", gateWayUrl.getGateway_url());
            i.putExtra("ORDER_ID", gateWayUrl.getOrder_id());
            i.putExtra("redirect_url", gateWayUrl.getRedirect_url());

            context.startActivity(i);
        }
    }

    /**
     * Returns false on every call.
     */
    public static boolean isFeatureDisabled() {
        return false;
    }

    /**
     * Appends to the list rather than replacing it: adds an AlbumModel with the given id and empty
     * or zero values. Every nested object (one artist entry, both thumbnail sizes and the publish
     * time) is filled in, so code reading the model finds no null nested fields.
     */
    public static void addPlaceholderAlbum(ArrayList<AlbumModel> albums_models,int id) {

        AlbumModel albumModel = new AlbumModel();
        albumModel.setId(id);
        ArtistInfoElement[] artists_info = new ArtistInfoElement[1];
        ArtistInfoElement artistInfoElement = new ArtistInfoElement();
        artistInfoElement.setId(0);
        artistInfoElement.setName_en("");
        artistInfoElement.setName_fa("");
        artists_info[0] = artistInfoElement;

        albumModel.setArtists_info(artists_info);
        albumModel.setName_fa("");
        albumModel.setName_en("");
        albumModel.setDescription("");
        albumModel.setImage_path_absolute("");
        albumModel.setLicense_number("");
        albumModel.setLike_count(0);
        albumModel.setNational_library_number("");
        albumModel.setPrice(0);


        PublishTime publishTime = new PublishTime();
        publishTime.setMonth(0);
        publishTime.setYear(0);

        ThumbnailList thumbnail_list = new ThumbnailList();
        ThumbnailSize200 x_200 = new ThumbnailSize200();
        x_200.setImage_path_absolute("");
        ThumbnailSize500 x_500 = new ThumbnailSize500();
        x_500.setImage_path_absolute("");

        thumbnail_list.setX_200(x_200);
        thumbnail_list.setX_500(x_500);

        albumModel.setThumbnail_list(thumbnail_list);
        albumModel.setPublish_time(publishTime);

        albums_models.add(albumModel);

    }


    /**
     * Walks the view tree depth-first. Every ViewGroup is recursed into, and every other TextView,
     * including subclasses such as Button and EditText, gets RootApp.typeface. Views added after
     * the call are not covered.
     */
    public static void applyTypeface(ViewGroup vg) {
        int cCount = vg.getChildCount();
        for(int i=0;i<cCount;i++)
        {
            View v = vg.getChildAt(i);

            if((v instanceof ViewGroup))
                applyTypeface((ViewGroup)v);
            else if(v instanceof TextView)
                ((TextView) v).setTypeface(RootApp.typeface);
        }
    }
}
