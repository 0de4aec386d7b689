/*
 * Gives each document kind a fixed integer code from 1 to 5: a photo and two pages each for two
 * documents. Companion.fromCode maps a code back to its constant.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public enum DocumentType {
    PHOTO(1),
    PERSONAL_IDENTITY_DOCUMENT_PAGE_1(2),
    PERSONAL_IDENTITY_DOCUMENT_PAGE_2(3),
    DISCOUNT_ENTITLEMENT_DOCUMENT_PAGE_1(4),
    DISCOUNT_ENTITLEMENT_DOCUMENT_PAGE_2(5);

    private final int code;

    public final int getCode() {
        return this.code;
    }

    private DocumentType(int code) {
        this.code = code;
    }

    /**
     * This is the shared entry point for fromCode, and its private constructor means no other
     * instance exists.
     */
    @NotNull
    public static final DocumentType.Companion Companion = new DocumentType.Companion();

    public static final class Companion {

        // Unknown codes are rejected with ArrayIndexOutOfBoundsException.
        @NotNull
        public final DocumentType fromCode(int code) {
            DocumentType[] values = DocumentType.values();
            DocumentType id = null;

            // The scan runs in declaration order: fromCode(4) stops at
            // DISCOUNT_ENTITLEMENT_DOCUMENT_PAGE_1, while 0 or 6 leaves id null.
            for (int index = 0; index < values.length; ++index) {
                DocumentType it = values[index];
                if (it.getCode() == code) {
                    id = it;
                    break;
                }
            }

            if (id == null) {
                throw new ArrayIndexOutOfBoundsException();
            } else {
                return id;
            }
        }

        private Companion() {
        }
    }
}
