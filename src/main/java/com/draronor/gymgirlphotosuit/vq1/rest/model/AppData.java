package com.draronor.gymgirlphotosuit.vq1.rest.model;

/**
 * This is one promoted app of the home data.
 */
public class AppData {
    public String name;
    public String text;
    public String packageName;

    /**
     * This is how a list shows the app: its name over its text.
     */
    @Override
    public String toString() {
        return name + "\n" + text;
    }
}
