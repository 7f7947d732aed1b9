// Stand-in for the game: loads a mod jar as Forge loads mods/, then reads a player's actions from standard input.
package net.minecraft.client.main;

import baubles.api.BaublesApi;
import baubles.api.IBauble;
import baubles.api.cap.IBaublesItemHandler;

import com.charles445.simpledifficulty.api.SDCapabilities;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.Scanner;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * The game's real Main only holds the client's entry point. This one also keeps a world and a
 * player, and offers the mod loading, kills, meals, bauble slots, tooltips and config screen that
 * the tests and main use.
 */
public final class Main {

    /** Minecraft 1.12's own status effects. */
    private static final String MINECRAFT_EFFECTS = "speed slowness haste mining_fatigue strength instant_health"
            + " instant_damage jump_boost nausea regeneration resistance fire_resistance water_breathing"
            + " invisibility blindness night_vision hunger weakness poison wither health_boost absorption"
            + " saturation glowing levitation luck unluck";

    public final World world = new World(false, new Random());
    public EntityPlayer player;

    private final String modid;
    private final ClassLoader mods;
    private final IModGuiFactory guiFactory;
    private final Properties lang = new Properties();

    private Main(Mod mod, ClassLoader mods) throws Exception {
        this.modid = mod.modid();
        this.mods = mods;
        this.guiFactory = mod.guiFactory().isEmpty() ? null
                : (IModGuiFactory) Class.forName(mod.guiFactory(), true, mods).getDeclaredConstructor().newInstance();
        if (guiFactory != null) {
            guiFactory.initialize(new Minecraft());
        }
        InputStream langFile = mods.getResourceAsStream("assets/" + modid + "/lang/en_us.lang");
        if (langFile != null) {
            lang.load(new InputStreamReader(langFile, StandardCharsets.UTF_8));
        }
        respawn();
    }

    /** A new player with empty bauble slots, hungry and thirsty so that what a berry feeds shows. */
    public void respawn() {
        player = new EntityPlayer(world, "Player");
        player.func_71024_bL().setFoodLevel(10);
        player.attachCapability(SDCapabilities.THIRST, new SDCapabilities.Thirst(10));
    }

    /** Registers Minecraft's own status effects, as the game does before any mod loads. */
    public static void bootstrap() {
        for (String name : MINECRAFT_EFFECTS.split(" ")) {
            ForgeRegistries.POTIONS.register(new Potion(new ResourceLocation("minecraft", name)));
        }
    }

    /**
     * Loads the one mod in a jar or class folder, with the other mods named marked as loaded, and
     * runs its load steps in Forge's order.
     */
    public static Main load(File modSource, File gameDir, String... otherMods) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {modSource.toURI().toURL()}, Main.class.getClassLoader());
        List<Class<?>> classes = new ArrayList<>();
        Path root = modSource.isDirectory() ? modSource.toPath()
                : FileSystems.newFileSystem(modSource.toPath(), (ClassLoader) null).getPath("/");
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).collect(Collectors.toList())) {
                String name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        // Forge loads every @Mod class in a jar, but here only the first one Files.walk finds is
        // used.
        Class<?> modClass = classes.stream().filter(type -> type.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no @Mod class in " + modSource));
        Mod mod = modClass.getAnnotation(Mod.class);
        for (String mark : otherMods) {
            Loader.setModLoaded(mark);
        }
        Loader.setModLoaded(mod.modid());
        // Forge also enforces version ranges and load order from this string; here a version after
        // @ is cut off and only presence is checked.
        for (String dependency : mod.dependencies().split(";")) {
            String required = dependency.replaceFirst("^required-\\w+:", "").replaceFirst("@.*", "");
            if (!required.equals(dependency) && !Loader.isModLoaded(required)) {
                throw new IllegalStateException(mod.modid() + " requires " + required);
            }
        }

        Object instance = modClass.getDeclaredConstructor().newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            // Forge gives an @Mod.Instance field that names another mod that mod's instance, but
            // here every such field gets this mod's instance.
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(null, instance);
            }
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
        }
        // Forge also fires construction, post-initialization and load-complete events, but only
        // the steps below run here.
        callHandlers(instance, new FMLPreInitializationEvent(new File(gameDir, "config"), mod.modid()));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        callHandlers(instance, new FMLInitializationEvent());
        return new Main(mod, loader);
    }

    private static void callHandlers(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }

    /** The mod's item of that registry path. */
    public Item item(String name) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(modid, name));
        if (item == null) {
            throw new IllegalArgumentException("no item " + name);
        }
        return item;
    }

    /** The item's registry name, display name from the mod's lang file, and model. */
    public String describe(Item item) {
        String key = item.getTranslationKey() + ".name";
        ModelResourceLocation model = ModelLoader.getModel(item, 0);
        String problem = "";
        if (model == null) {
            problem = " (no model mapped)";
        } else {
            String json = read("assets/" + model.getNamespace() + "/models/item/" + model.getPath() + ".json");
            String texture = json == null ? null : json.replaceAll("(?s).*\"layer0\"\\s*:\\s*\"([^\"]+)\".*", "$1");
            if (json == null) {
                problem = " (no model file)";
            } else if (texture.equals(json)
                    || mods.getResource("assets/" + texture.replace(":", "/textures/") + ".png") == null) {
                problem = " (no texture)";
            }
        }
        return item.getRegistryName() + "  " + lang.getProperty(key, key + " (no name)") + "  model " + model + problem;
    }

    private String read(String resource) {
        InputStream in = mods.getResourceAsStream(resource);
        if (in == null) {
            return null;
        }
        try (Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    /** A mob with the given custom data dies; returns what it drops. */
    public List<EntityItem> kill(int looting, String data) {
        EntityLivingBase mob = new EntityLivingBase(world, "Zombie");
        for (String tag : data.split(";")) {
            if (tag.contains("=")) {
                String key = tag.substring(0, tag.indexOf('=')).trim();
                String value = tag.substring(tag.indexOf('=') + 1).trim();
                if (value.equals("true") || value.equals("false")) {
                    mob.getEntityData().setBoolean(key, Boolean.parseBoolean(value));
                } else {
                    mob.getEntityData().setString(key, value);
                }
            }
        }
        List<EntityItem> drops = new ArrayList<>();
        // The game posts this event from a mob's death, with the damage source and the mob's own
        // loot already listed. Here nothing dies and the list starts empty, so only what handlers
        // add comes back.
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(mob, drops, looting));
        return drops;
    }

    /** The player eats one of the item through the food's eating step. */
    public void eat(String name) {
        Item item = item(name);
        if (!(item instanceof ItemFood)) {
            throw new IllegalArgumentException(name + " is not food");
        }
        if (!((ItemFood) item).canBeEatenBy(player)) {
            throw new IllegalArgumentException("the player is not hungry");
        }
        ((ItemFood) item).onItemUseFinish(new ItemStack(item, 1), world, player);
    }

    /** Puts the item into the amulet bauble slot, refused when it is no amulet bauble. */
    public void wear(String name) {
        ItemStack stack = new ItemStack(item(name), 1);
        IBaublesItemHandler baubles = BaublesApi.getBaublesHandler(player);
        if (!baubles.isItemValidForSlot(0, stack, player)) {
            throw new IllegalArgumentException(name + " is no amulet bauble");
        }
        unwear();
        baubles.setStackInSlot(0, stack);
        ((IBauble) stack.func_77973_b()).onEquipped(stack, player);
    }

    public void unwear() {
        IBaublesItemHandler baubles = BaublesApi.getBaublesHandler(player);
        ItemStack worn = baubles.getStackInSlot(0);
        if (!worn.func_190926_b()) {
            ((IBauble) worn.func_77973_b()).onUnequipped(worn, player);
            baubles.setStackInSlot(0, ItemStack.EMPTY);
        }
    }

    /** The item's tooltip lines, without their colour codes. */
    public List<String> tooltip(String name) {
        Item item = item(name);
        List<String> lines = new ArrayList<>();
        item.func_77624_a(new ItemStack(item, 1), world, lines, null);
        return lines.stream().map(line -> line.replaceAll("\u00a7.", "")).collect(Collectors.toList());
    }

    /**
     * Opens the mod's config screen from the mods list, changes one entry and closes the screen;
     * returns the entry's value as a reopened screen shows it.
     */
    public String config(String key, String value) {
        if (guiFactory == null || !guiFactory.hasConfigGui()) {
            throw new IllegalArgumentException(modid + " has no config screen");
        }
        GuiConfig screen = (GuiConfig) guiFactory.createConfigGui(null);
        entry(screen, key).set(value);
        screen.func_146281_b();
        return entry((GuiConfig) guiFactory.createConfigGui(null), key).get().toString();
    }

    private static IConfigElement entry(GuiConfig screen, String key) {
        return screen.configElements.stream().filter(element -> element.getName().equals(key)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no config entry " + key));
    }

    /** Carries out one line of the player's and returns what came of it. */
    public String act(String line) {
        String[] words = line.trim().split("\\s+", 3);
        switch (words[0]) {
            case "kill":
                List<EntityItem> drops = kill(number(words), words.length > 2 ? words[2] : "");
                return drops.isEmpty() ? "dropped nothing" : "dropped " + drops.stream()
                        .map(drop -> drop.getItem().getCount() + " " + drop.getItem().func_77973_b().getRegistryName())
                        .collect(Collectors.joining(", "));
            case "eat":
                player.soundsPlayed.clear();
                eat(argument(words, 1, "an item"));
                return "XP " + player.experienceTotal + ", food " + player.func_71024_bL().getFoodLevel()
                        + ", thirst " + player.getCapability(SDCapabilities.THIRST, null).getThirstLevel()
                        + ", sounds " + player.soundsPlayed
                        + ", effects " + player.getActivePotionMap().values();
            case "wear":
                wear(argument(words, 1, "an item"));
                return "wearing " + words[1];
            case "unwear":
                unwear();
                return "wearing nothing";
            case "tooltip":
                return String.join("\n", tooltip(argument(words, 1, "an item")));
            case "config":
                return argument(words, 1, "a key") + " = " + config(words[1], argument(words, 2, "a value"));
            default:
                throw new IllegalArgumentException("unknown command " + words[0]);
        }
    }

    private static String argument(String[] words, int index, String what) {
        if (words.length <= index) {
            throw new IllegalArgumentException(words[0] + " needs " + what);
        }
        return words[index];
    }

    private static int number(String[] words) {
        try {
            return Integer.parseInt(argument(words, 1, "a number"));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(words[0] + " needs a number, not " + words[1]);
        }
    }

    /**
     * The real entry point takes launch options and opens the client window. This one takes a mod
     * source and a game folder, prints each registered item's description, then answers one action
     * per line of standard input until input ends, printing a refused action's reason after "? ".
     */
    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: java -jar <game jar> <mod jar or class folder> <game folder>");
            System.exit(2);
        }
        bootstrap();
        Main game = load(new File(args[0]), new File(args[1]), "baubles", "simpledifficulty");
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            System.out.println(game.describe(item));
        }
        System.out.println("Actions: kill LOOTING [KEY=VALUE; ...], eat ITEM, wear ITEM, unwear, tooltip ITEM,"
                + " config KEY VALUE");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.trim().isEmpty()) {
                continue;
            }
            try {
                System.out.println(game.act(line));
            } catch (IllegalArgumentException e) {
                System.out.println("? " + e.getMessage());
            }
        }
    }
}
