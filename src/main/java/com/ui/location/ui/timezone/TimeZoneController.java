package com.ui.location.ui.timezone;

import com.airbnb.epoxy.EpoxyController;
import com.privovio.data.models.space.TimeZoneBean;
import com.privovio.library.ui.base.ModelClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The time zone list, filtered by the search keyword (matched against the zone's name, time zone
 * name and country, ignoring case). A tap on a row hands its time zone to the callback.
 */
public class TimeZoneController extends EpoxyController {

    public interface Callback {
        void onTimeZoneSelected(TimeZoneBean timeZone);
    }

    private List<TimeZoneBean> timeZones = new ArrayList<>();

    private String keyword;

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setTimeZones(List<TimeZoneBean> timeZones, String keyword) {
        this.timeZones = timeZones == null ? new ArrayList<>() : timeZones;
        this.keyword = keyword;
        requestModelBuild();
    }

    /** The time zones the keyword keeps (all of them when it is empty). */
    public List<TimeZoneBean> filtered() {
        if (keyword == null || keyword.isEmpty()) {
            return timeZones;
        }
        String key = keyword.toLowerCase(Locale.ROOT);
        List<TimeZoneBean> result = new ArrayList<>();
        for (TimeZoneBean zone : timeZones) {
            if (contains(zone.getName(), key) || contains(zone.getTimeZoneName(), key) || contains(zone.getCountry(), key)) {
                result.add(zone);
            }
        }
        return result;
    }

    private static boolean contains(String text, String key) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(key);
    }

    @Override
    protected void buildModels() {
        List<TimeZoneBean> shown = filtered();
        for (int i = 0; i < shown.size(); i++) {
            TimeZoneBean zone = shown.get(i);
            new TimeZoneItemModel()
                    .setData(zone)
                    .setListener(new ModelClickListener<TimeZoneModel>() {
                        @Override
                        public void handleClick(TimeZoneModel model) {
                            if (callback != null) {
                                callback.onTimeZoneSelected(model.getData());
                            }
                        }
                    })
                    .setIdInternal(zone.getId())
                    .addTo(this);
        }
    }
}
