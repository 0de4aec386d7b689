/*
 * Creates component registrations that each add one LibraryInfo to the LibraryInfo set, either
 * with a fixed version or with a version formatted from the resolved Context when the set is
 * built.
 */
package app.dependency;

import android.content.Context;

import components.ComponentBuilder;
import components.ComponentResolver;
import components.TicketProduct;

public class ContextBinding {

    public interface Formatter<T> {
        String format(T value);
    }

    public static ComponentBuilder<?> fromContext(String name, Formatter<Context> formatter) {
        return ComponentBuilder.intoSetBuilder(LibraryInfo.class).add(TicketProduct.required(Context.class)
        ).factory(resolver -> createFromContext(name, formatter, resolver)).build();
    }

    public static ComponentBuilder<?> constant(String name, String version) {
        return ComponentBuilder.intoSet(LibraryInfo.create(name, version), LibraryInfo.class);
    }

    private static LibraryInfo createFromContext(String name, Formatter formatter, ComponentResolver resolver) {
        // Context is declared required in fromContext, so the resolver is expected to supply it
        // here.
        final Context context = (Context) resolver.get(Context.class);
        return LibraryInfo.create(name, formatter.format(context));
    }
}
