/*
 * Robolectric shadow for ARouter's ClassUtils: route discovery asks it for the class names in a
 * package, and it answers by scanning every class-path root that holds that package, whether a
 * directory or a jar.
 */
package com.melnoria.app.testing;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;

/**
 * The host's part of ARouter: on a phone it lists the route classes from the APK's dex files;
 * on the JVM they are listed from the class path. Everything else of ARouter runs unchanged.
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowARouterClassUtils {
    /**
     * The context is ignored; only the package name is used.
     */
    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        return classesIn(packageName);
    }

    public static Set<String> classesIn(String packageName) throws IOException {
        // getResources returns every root that holds this path, so a classes directory and a jar
        // can both contribute names.
        String path = packageName.replace('.', '/');
        // A TreeSet keeps the names sorted and drops a class found in two roots.
        Set<String> names = new TreeSet<>();
        Enumeration<URL> roots = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files;
                try {
                    files = new File(url.toURI()).listFiles();
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
                // listFiles gives null when the path cannot be listed as a directory; that root is
                // skipped.
                if (files == null) continue;
                for (File f : files) {
                    String n = f.getName();
                    // Only plain files directly in the folder count; subpackage folders are not
                    // entered.
                    if (f.isFile() && n.endsWith(".class")) {
                        names.add(packageName + "." + n.substring(0, n.length() - ".class".length()));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                for (Enumeration<JarEntry> e = ((JarURLConnection) url.openConnection()).getJarFile().entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    // The check for another slash keeps only direct members: com/x/A.class passes
                    // for package com.x, com/x/sub/B.class does not. Roots with any other protocol
                    // are ignored.
                    if (n.startsWith(path + "/") && n.endsWith(".class") && n.indexOf('/', path.length() + 1) < 0) {
                        names.add(n.substring(0, n.length() - ".class".length()).replace('/', '.'));
                    }
                }
            }
        }
        return names;
    }
}
