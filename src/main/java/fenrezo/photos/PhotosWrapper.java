package fenrezo.photos;

import fenrezo.Server.ResultWrapper;

/**
 * Reply of the moments endpoint as read by PhotoActivity: one entry per album.
 */
public class PhotosWrapper extends ResultWrapper<Photos> {
}
