/*
 * Exposes a single object from the dependency graph through getPerformance.
 */
package di;

import b9.e_2;

public interface AppComponent {
    e_2 getPerformance();
}
