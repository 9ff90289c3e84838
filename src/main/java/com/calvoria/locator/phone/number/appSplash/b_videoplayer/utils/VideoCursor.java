/*
 * Holds one media record: string id, data path, title, artist, album, year and content, plus four
 * integer flags. Each field has a getter and setter that store and return the value unchanged,
 * with no validation. The fields are package-private, so classes in this package can also read and
 * write them directly, bypassing the accessors.
 */
package com.calvoria.locator.phone.number.appSplash.b_videoplayer.utils;

public class VideoCursor {

    String _id;
    String _data;
    String title;
    String artist;
    String album;
    /**
     * The year is kept as text and never parsed, so any string is accepted.
     */
    String year;
    /**
     * The four is_ flags are plain ints with no range check; any value set is stored and returned
     * as given.
     */
    int is_alarm;
    int is_notification;
    int is_ringtone;
    int is_music;
    String content;

    /**
     * Leaves every String null and every flag 0 until the setters run.
     */
    public VideoCursor() {}

    /**
     * Arguments are positional: six Strings, four ints, then content; swapping neighbours of the
     * same type still compiles.
     */
    public VideoCursor(String _id, String _data, String title, String artist, String album, String year, int is_alarm, int is_notification, int is_ringtone, int is_music, String content) {
        this._id = _id;
        this._data = _data;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.year = year;
        this.is_alarm = is_alarm;
        this.is_notification = is_notification;
        this.is_ringtone = is_ringtone;
        this.is_music = is_music;
        this.content = content;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String get_data() {
        return _data;
    }

    public void set_data(String _data) {
        this._data = _data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Returns the raw stored int rather than a boolean, so callers decide how to read it.
     */
    public int getIs_alarm() {
        return is_alarm;
    }

    public void setIs_alarm(int is_alarm) {
        this.is_alarm = is_alarm;
    }

    public int getIs_notification() {
        return is_notification;
    }

    public void setIs_notification(int is_notification) {
        this.is_notification = is_notification;
    }

    public int getIs_ringtone() {
        return is_ringtone;
    }

    public void setIs_ringtone(int is_ringtone) {
        this.is_ringtone = is_ringtone;
    }

    public int getIs_music() {
        return is_music;
    }

    public void setIs_music(int is_music) {
        this.is_music = is_music;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
