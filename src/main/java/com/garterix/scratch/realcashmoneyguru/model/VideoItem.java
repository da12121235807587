/*
 * Holds the details of one video as strings, for lists that show a title, thumbnail, duration and
 * similar details. The constructor fills nine fields, and the getters read them back.
 */
package com.garterix.scratch.realcashmoneyguru.model;

public class VideoItem {
    String title;
    String videoUrl;
    String thumbnail;
    String category;
    String channel;
    String views;
    String description;
    String duration;
    String rating;
    String overlay;
    String overlayImage;
    String watermark;

    /**
     * The argument order differs from the field order: videoUrl comes first, then title.
     */
    public VideoItem(String videoUrl, String title, String thumbnail, String duration, String views, String description, String channel, String category, String rating) {
        this.title = title;
        this.videoUrl = videoUrl;
        this.thumbnail = thumbnail;
        this.duration = duration;
        this.description= description;
        this.channel= channel;
        this.category= category;
this.rating=rating;
this.views= views;
    }

    public String getDuration() { return duration; }


    public String getThumbnail() { return thumbnail; }

    public String getChannel() { return channel; }

    public String getVideoUrl() { return videoUrl; }

    public String getCategory() { return category; }

    public String getName() { return title; }

    public String getDescription() { return description; }

    public String getRating() { return rating; }

    public String getViews() { return views; }

    /**
     * Returns the channel field, so likes and channel are the same value.
     */
    public String getLikes() { return channel; }

    /**
     * Returns the category field, which getCategory also returns.
     */
    public String getShares() { return category; }

    /**
     * No constructor argument sets overlay, overlayImage or watermark, so these getters return
     * null unless other code in the package assigns the fields.
     */
    public String getOverlay() { return overlay; }

    public String getOverlayImage() { return overlayImage; }

    public String getWatermark() { return watermark; }
}
