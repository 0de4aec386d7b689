/*
 * CMS channel entry pairing an article with its channel, a record id, a change timestamp and an
 * optional restriction config. Jackson fills it from JSON and it is passed through Parcels. Text
 * timestamps become epoch milliseconds in setters: changed uses a seconds-precision pattern, and
 * the restriction bounds go through parseTime, which accepts three input shapes. The nested
 * RestrictionConfig starts with the widest window, from 0 to Long.MAX_VALUE, so a bound that is
 * missing or unparsable keeps that extreme.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import app.util.AppLog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

//třída kanálu
@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class CmsChannelItem implements Parcelable {


    /**
     * Static formats shared with RestrictionConfig.parseTime, both in the device's default time
     * zone; onlyDateFormat yields local midnight of the given day.
     */
    static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    static DateFormat onlyDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT);

    /**
     * Epoch milliseconds set only by setChanged or from a Parcel; 0 for missing or unparsable
     * input.
     */
    long changed;

    @JsonProperty
    CmsArticleItem item;

    @JsonProperty
    Channel channel;

    @JsonProperty
    String recID;

    @JsonProperty
    RestrictionConfig config;

    public CmsArticleItem getItem() {
        return item;
    }

    public Channel getChannel() {
        return channel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * "T" is swapped for a space so ISO-like text fits yyyy-MM-dd HH:mm:ss. Text with only hours
     * and minutes fails to parse, which sets 0 and logs the exception through AppLog.
     */
    @JsonSetter
    public void setChanged(String changed) {
        if(changed == null){
            this.changed = 0L;
        } else {
            try {
                this.changed = dateFormat.parse(changed.replace("T", " ")).getTime();
            } catch (ParseException e) {
                this.changed = 0L;
                AppLog.logException(e);
            }
        }
    }

    public long getChanged() {
        return changed;
    }

    public String getRecID() {
        return recID;
    }

    public RestrictionConfig getConfig() {
        return config;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.item, flags);
        dest.writeParcelable(this.channel, flags);
        dest.writeString(this.recID);
        dest.writeParcelable(this.config, flags);
        dest.writeLong(this.changed);
    }

    public CmsChannelItem() {
    }

    protected CmsChannelItem(Parcel in) {
        this.item = in.readParcelable(CmsArticleItem.class.getClassLoader());
        this.channel = in.readParcelable(Channel.class.getClassLoader());
        this.recID = in.readString();
        this.config = in.readParcelable(RestrictionConfig.class.getClassLoader());
        this.changed = in.readLong();
    }

    public static final Parcelable.Creator<CmsChannelItem> CREATOR = new Parcelable.Creator<CmsChannelItem>() {
        @Override
        public CmsChannelItem createFromParcel(Parcel source) {
            return new CmsChannelItem(source);
        }

        @Override
        public CmsChannelItem[] newArray(int size) {
            return new CmsChannelItem[size];
        }
    };

    //Restrikce pro práci s kanálem
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static class RestrictionConfig implements Parcelable {

        private static final String TAG = "CmsChannelItem";

        List<String> routes = new ArrayList<>();

        /**
         * Default window spans all time, 0 to Long.MAX_VALUE milliseconds; a bound keeps its
         * default when the JSON value is null, empty or unparsable.
         */
        long restrictionFrom = 0L;
        long restrictionTo  = Long.MAX_VALUE;

        public RestrictionConfig() {
        }

        public List<String> getRoutes() {
            return routes;
        }

        /**
         * Chooses a parser by the text's shape. Text containing "T" or a space goes through
         * dateFormat. Text containing a dot goes through onlyDateFormat. Anything else is read as
         * Unix seconds and multiplied by 1000: "1500" gives 1500000 ms. Null, empty or failing
         * input returns defaultValue, and parse failures are logged.
         */
        private long parseTime(String time, long defaultValue){
            if(time == null || time.equals("")){
                return defaultValue;
            }
            if(time.contains("T") || time.contains(" ")) {
                try {
                    return dateFormat.parse(time.replace("T", " ")).getTime();
                } catch (ParseException e) {
                    Log.e(TAG, "", e);
                    return defaultValue;
                }
            }
            else if(time.contains(".")){
                try {
                    return onlyDateFormat.parse(time).getTime();
                } catch (ParseException e) {
                    Log.e(TAG, "", e);
                    return defaultValue;
                }
            }
            else {
                try {
                    return Long.parseLong(time) * 1000;
                } catch (NumberFormatException e) {
                    Log.e(TAG, "", e);
                    return defaultValue;
                }
            }
        }

        @JsonSetter
        public void setRestrictionFrom(String seconds) {
            // Despite the parameter name, the value may also be a date string; a missing or bad
            // value leaves the lower bound at 0.
            this.restrictionFrom = parseTime(seconds, 0L);
        }

        @JsonSetter
        public void setRestrictionTo(String seconds) {
            // A missing or unparsable upper bound falls back to Long.MAX_VALUE, leaving the window
            // open-ended.
            this.restrictionTo = parseTime(seconds, Long.MAX_VALUE);
        }

        public long getRestrictionFrom() {
            return restrictionFrom;
        }

        public long getRestrictionTo() {
            return restrictionTo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Routes, restrictionFrom and restrictionTo are written, and read back in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(this.routes);
            dest.writeLong(this.restrictionFrom);
            dest.writeLong(this.restrictionTo);
        }

        /**
         * Reads routes, restrictionFrom, restrictionTo in the order writeToParcel wrote them.
         */
        protected RestrictionConfig(Parcel in) {
            this.routes = in.createStringArrayList();
            this.restrictionFrom = in.readLong();
            this.restrictionTo = in.readLong();
        }

        public static final Parcelable.Creator<RestrictionConfig> CREATOR = new Parcelable.Creator<RestrictionConfig>() {
            @Override
            public RestrictionConfig createFromParcel(Parcel source) {
                return new RestrictionConfig(source);
            }

            @Override
            public RestrictionConfig[] newArray(int size) {
                return new RestrictionConfig[size];
            }
        };
    }
}
