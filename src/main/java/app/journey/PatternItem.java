/*
 * Wraps one Pattern for a line's pattern list. The pattern is returned as stored, and the item
 * type is always 32.
 */
package app.journey;

import cz.dalvonia.app.models.Pattern;

/**
 * One route pattern (from, via, to) of a line.
 */
public class PatternItem extends ListItem {
    Pattern pattern;

    public PatternItem(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public int getItemType() {
        return 32;
    }

    public Pattern getPattern() {
        return pattern;
    }
}
