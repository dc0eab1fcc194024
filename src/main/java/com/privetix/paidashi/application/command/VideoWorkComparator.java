/*
 * Orders VideoWork items by duration, shortest first; the objects passed in must be VideoWork or
 * the cast throws.
 */
package com.privetix.paidashi.application.command;

import com.privetix.paidashicore.domain.table.VideoWork;

import java.util.Comparator;

class VideoWorkComparator implements Comparator {
    final VideoListHandler outer;

    VideoWorkComparator(VideoListHandler videoListHandler) {
        this.outer = videoListHandler;
    }

    /** 排序规则，按时长：从小到大 */
    @Override
    public int compare(Object obj1, Object obj2) {
        return compareDuration((VideoWork) obj1, (VideoWork) obj2);
    }

    /**
     * Returns only -1, 0 or 1; for example, durations 3 and 5 give -1, and equal durations give 0.
     */
    public int compareDuration(VideoWork a, VideoWork b) {
        return a.getDuration() < b.getDuration() ? -1
                : (a.getDuration() == b.getDuration() ? 0 : 1);
    }
}
