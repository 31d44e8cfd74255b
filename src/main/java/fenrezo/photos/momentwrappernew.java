package fenrezo.photos;

import fenrezo.Server.ResultWrapper;

/**
 * Reply of the moments endpoint as read by EventPhotoActivity: events grouped by year.
 */
public class momentwrappernew extends ResultWrapper<momentresponsenew> {
}
