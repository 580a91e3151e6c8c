package model;

/** One picture found by the scan: its file path. */
public class ImageItem {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
