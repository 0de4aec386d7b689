/*
 * Holds a text and an optional ItemData record carrying a title, index, count and untyped value;
 * the one-argument constructor leaves data null, so getData can return null.
 */
package app.journey;

public class TextDataItem extends ListItem {
    String text;
    ItemData data;

    public TextDataItem(String text) {
        this.text = text;
    }

    public TextDataItem(String text, ItemData data) {
        this.text = text;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return 38;
    }

    public ItemData getData() {
        return data;
    }

    public String getText() {
        return text;
    }

    /**
     * Cannot be changed after construction, because it has only getters.
     */
    public static class ItemData {
        String title;
        int index;
        int count;
        Object value;

        public ItemData(String title, int index, int count, Object value) {
            this.title = title;
            this.index = index;
            this.count = count;
            this.value = value;
        }

        /**
         * Typed as Object, so readers must cast it to whatever type was stored.
         */
        public Object getValue() {
            return value;
        }

        public int getCount() {
            return count;
        }

        public int getIndex() {
            return index;
        }

        public String getTitle() {
            return title;
        }
    }
}
