// Stand-in for the app's fork of MultiImageSelector (me.nereo.multi_image_selector, a library
// module): me.nereo.multi_image_selector.bean.MIMediaBean, one photo or video for the preview.
// Serializable so that a list of them can travel in an Intent.
package me.nereo.multi_image_selector.bean;

import java.io.Serializable;

public class MIMediaBean implements Serializable {
    /** Url or path of the photo or video. */
    public String path;
    /** True for a video. */
    public boolean isVideo;
    /** Cover url of a video. */
    public String coverUrl;
    /** Media id. */
    public long id;
    /** Locked (paid) item. */
    public boolean n;
    /** Width in pixels. */
    public int width;
    /** Height in pixels. */
    public int height;
}
