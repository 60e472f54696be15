// Stand-in for the Bukkit API, only what Main.java calls.
package org.bukkit.material;

import org.bukkit.DyeColor;

public class Wool {
    private final DyeColor color;

    public Wool(DyeColor color) { this.color = color; }

    public byte getData() { return color.getWoolData(); }
}
