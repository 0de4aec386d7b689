/*
 * Holds text with its size, weight, wrap flag, bold flag and padding for a list row; bold and
 * padding can also be set through chained setters after construction.
 */
package app.journey;

import cz.dalvonia.app.models.Padding;

public class PaddedTextItem extends ListItem {
    String text;
    int weight;
    float size;
    boolean wrap;
    /**
     * Off by default; neither constructor takes it, so only setBold can turn it on.
     */
    boolean bold = false;

    Padding padding;

    /**
     * Leaves padding null, so readers of getPadding must handle null unless setPadding is called
     * later.
     */
    public PaddedTextItem(String text, float size, int weight, boolean wrap) {
        this.text = text;
        this.size = size;
        this.weight = weight;
        this.wrap = wrap;
    }

    /**
     * Same as the four-argument form, but sets padding at once, which is equivalent to calling
     * setPadding afterwards.
     */
    public PaddedTextItem(String text, float size, int weight, boolean wrap, Padding padding) {
        this.text = text;
        this.size = size;
        this.weight = weight;
        this.wrap = wrap;
        this.padding = padding;
    }

    @Override
    public int getItemType() {
        return 45;
    }

    public int getWeight() {
        return weight;
    }

    public float getSize() {
        return size;
    }

    public String getText() {
        return text;
    }

    public Padding getPadding() {
        return padding;
    }

    public boolean isWrap() {
        return wrap;
    }

    public boolean isBold() {
        return bold;
    }

    public PaddedTextItem setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public PaddedTextItem setPadding(Padding padding) {
        this.padding = padding;
        return this;
    }
}
