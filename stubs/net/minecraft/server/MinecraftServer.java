// Stand-in for the dedicated server: loads the mod, keeps one world and one player, and runs console lines.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.util.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.fabricmc.loader.ModClassLoader;
import net.minecraft.*;

public class MinecraftServer {
    static {
        class_2378.method_10230(class_7923.field_41177, new class_2960("minecraft", "zombie"),
                FabricEntityTypeBuilder.create(class_1311.field_17715, class_1314::new).dimensions(class_4048.method_18385(0.6f, 1.95f)).build());
    }
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    final class_3324 players = new class_3324();
    public final class_3218 world = new class_3218(this);
    public final class_3222 player = new class_3222(world);
    public final class_2168 source;

    public MinecraftServer(int permissionLevel) throws ReflectiveOperationException {
        ModClassLoader.launch();
        // Command callbacks get null registry access and environment here, unlike the game, which
        // passes real ones.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        player.method_5814(0, 64, 0);
        world.method_8649(player);
        players.method_14571().add(player);
        source = new class_2168(player, permissionLevel);
    }

    public class_3324 method_3760() { return players; }
    public void disconnect() { ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), this); }

    public class_1297 summon(String id, double x, double y, double z) {
        // The id needs an explicit namespace here, unlike the game, which defaults to minecraft.
        class_1297 e = class_7923.field_41177.get(new class_2960(id.split(":")[0], id.split(":")[1])).method_5883(world);
        e.method_5814(x, y, z);
        world.method_8649(e);
        return e;
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer s = new MinecraftServer(args.length > 0 ? Integer.parseInt(args[0]) : 4);
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); s.world.entities.forEach(System.out::println)) {
            String[] w = in.nextLine().trim().replaceFirst("^/", "").split(" ");
            try {
                // Summon and tick skip the dispatcher here, so no permission level applies, unlike
                // the game's commands of those names.
                if (w[0].equals("summon")) s.summon(w[1], Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                else if (w[0].equals("tick")) for (int i = Integer.parseInt(w[1]); i > 0; i--) s.world.tick();
                else System.out.println("result " + s.dispatcher.execute(String.join(" ", w), s.source));
            } catch (Exception e) {
                System.out.println("error " + e.getMessage());
            }
            System.out.println("sounds " + s.world.sounds + ", particles " + s.world.particles + ", packets " + s.player.packets.stream().map(Map.Entry::getKey).toList());
            s.world.sounds.clear();
            s.world.particles = 0;
            s.player.packets.clear();
        }
        s.disconnect();
        System.out.println(s.player);
    }
}
