// Stand-in for Forge's ConfigCategory: the properties of one category, in file order.
package net.minecraftforge.common.config;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigCategory {

    final Map<String, Property> properties = new LinkedHashMap<>();
}
