// Stand-in for Minecraft's StateManager.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2689 {
    private final class_2680 defaultState;
    class_2689(class_2680 defaultState) { this.defaultState = defaultState; }
    public class_2680 method_11664() { return defaultState; }

    public static class class_2690<O, S> {
        final Map<class_2769<?>, Comparable<?>> values = new HashMap<>();
        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            // No duplicate-name check, unlike the game.
            for (class_2769<?> property : properties) values.put(property, null);
            return this;
        }
    }
}
