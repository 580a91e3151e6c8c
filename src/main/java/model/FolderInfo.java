package model;

/** One folder of pictures: its path, how many pictures it holds and the path of its cover picture. */
public class FolderInfo {
    public String path;
    public int count;
    public String coverPath;
}
