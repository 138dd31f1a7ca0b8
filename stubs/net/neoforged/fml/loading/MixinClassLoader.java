// Stand-in for the mod loader's mixin step: adds each @Mixin's interfaces to its targets.
package net.neoforged.fml.loading;

import com.google.gson.*;

import java.io.*;
import java.util.*;
import java.util.regex.*;

import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

public class MixinClassLoader extends ClassLoader {
    private final Map<String, List<String>> interfaces = new HashMap<>();

    public MixinClassLoader(ClassLoader parent) throws IOException {
        super(parent);
        String toml = new String(parent.getResourceAsStream("META-INF/neoforge.mods.toml").readAllBytes());
        Matcher configs = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"(.+?)\"").matcher(toml);
        while (configs.find()) {
            JsonObject config = JsonParser.parseReader(new InputStreamReader(parent.getResourceAsStream(configs.group(1)))).getAsJsonObject();
            // Only the mixins list is read; Mixin also loads a config's client and server lists.
            for (JsonElement name : config.getAsJsonArray("mixins")) {
                ClassNode mixin = read(config.get("package").getAsString() + "." + name.getAsString());
                for (AnnotationNode annotation : mixin.invisibleAnnotations) {
                    if (annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")) {
                        // Only the annotation's value classes are read; Mixin also applies to
                        // classes named in targets.
                        for (Object target : (List<?>) annotation.values.get(annotation.values.indexOf("value") + 1)) {
                            interfaces.computeIfAbsent(((Type) target).getClassName(), key -> new ArrayList<>()).addAll(mixin.interfaces);
                        }
                    }
                }
            }
        }
    }

    private ClassNode read(String className) {
        ClassNode node = new ClassNode();
        try (InputStream in = getParent().getResourceAsStream(className.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return node;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        List<String> added = interfaces.remove(name);
        if (added == null) {
            return super.loadClass(name, resolve);
        }
        ClassNode target = read(name);
        // Only interfaces are merged; Mixin also adds the mixin's fields, methods and injections.
        target.interfaces.addAll(added);
        ClassWriter writer = new ClassWriter(0);
        target.accept(writer);
        byte[] bytes = writer.toByteArray();
        return defineClass(name, bytes, 0, bytes.length);
    }
}
