/*
 * Pairs a name with its AdLoader; both are fixed at construction.
 */
package a.a;

class AdWrapper {

    private final AdLoader loader;
    private final String name;

    AdWrapper(AdLoader loader, String name) {
        this.loader = loader;
        this.name = name;
    }

    String getName() {
        return name;
    }

    AdLoader getLoader() {
        return loader;
    }
}
