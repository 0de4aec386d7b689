/*
 * Builds a one-line description of registered libraries as space-separated name/version pairs.
 * createProvider registers a factory that gets the resolver's set of LibraryInfo. The constructor
 * joins that set once. describe joins the ZooProduct store's libraries again on each call, so
 * libraries added to the store later still appear.
 */
package app.dependency;

import java.util.Iterator;
import java.util.Set;

import components.ComponentBuilder;
import components.ComponentResolver;
import components.TicketProduct;

public class ComponentDescriber implements NewProductResult {

    private final String entries;
    private final ZooProduct store;

    ComponentDescriber(Set<LibraryInfo> libraries, ZooProduct store) {
        this.entries = join(libraries);
        this.store = store;
    }

    // Provides the describer, built from every registered library
    public static ComponentBuilder<NewProductResult> createProvider() {
        return ComponentBuilder.builder(
                NewProductResult.class
        ).add(TicketProduct.setOf(LibraryInfo.class)
        ).factory(resolver -> create(resolver)).build();
    }

    private static NewProductResult create(ComponentResolver resolver) {
        Set<LibraryInfo> libraries = resolver.getSet(LibraryInfo.class);

        return new ComponentDescriber(libraries, ZooProduct.getInstance());
    }

    /**
     * Joins entries as name/version pairs separated by single spaces, with no trailing space, in
     * the set's iteration order. An empty set yields an empty string; for example, {a 1.0, b 2}
     * gives a/1.0 b/2.
     */
    private static String join(Set<LibraryInfo> libraries) {
        final StringBuilder sb = new StringBuilder();
        final Iterator<LibraryInfo> iter = libraries.iterator();
        while (iter.hasNext()) {
            LibraryInfo library = iter.next();
            sb.append(library.getName());
            sb.append('/');
            sb.append(library.getVersion());
            if (iter.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String describe() {
        if(store.getLibraries().isEmpty()) {
            return entries;
        }
        return entries + " " + join(store.getLibraries());
    }
}
