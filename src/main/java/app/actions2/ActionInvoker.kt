/*
 * Runs one of several fixed actions on a stored target, chosen by an integer kind, so one function
 * object can serve as many zero-argument callbacks. Each branch casts the target to the type its
 * kind expects, so a mismatched pair throws ClassCastException. Branches with a result return it.
 * Kinds 1 and 2 fall through to return Unit, and any kind not listed, negative ones included, goes
 * to the Worker branch.
 */
package app.actions2

import android.app.RemoteAction

import androidx.work.Worker

import app.bundles.BundleBuilder
import app.contextmenu.MenuNode
import app.contextmenu.MenuNodes
import app.filters.EntryFilter
import app.menu.MenuModel
import app.menu.MenuSession
import app.pathing.PathFactory
import app.pathutil.ClasspathFileSystem
import app.pathutil.ZipArchives
import app.saving.SavedStateEntry
import app.saving.SavedValueHolder
import app.support.Logger2
import app.incy.tasks.ServerResolver

import java.io.File
import java.net.URI
import java.util.Collections

class ActionInvoker(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return (target as ServerResolver).getStatus()
            1 -> (target as MenuSession).close()
            2 -> IntV2Continuation.perform(target as RemoteAction)
            3 -> {
                return (target as ClasspathFileSystem).let { fileSystem ->
                    val loader = fileSystem.classLoader
                    val defaultJar = fileSystem.systemFileSystem
                    // Directory roots of the class loader, then jar roots found through their manifests.
                    val resources = loader.getResources("")
                    val dirs = Collections.list(resources).mapNotNull {
                        // Only file: URLs count as directory roots here; jar contents are found
                        // through the manifest scan below.
                        if (it.protocol == "file") {
                            Pair(
                                defaultJar,
                                PathFactory.fromFile(File(it.toURI()))
                            )
                        } else {
                            null
                        }
                    }
                    val manifests = loader.getResources("META-INF/MANIFEST.MF")
                    val jars = Collections.list(manifests).mapNotNull {
                        val urlText = it.toString()
                        // A jar manifest URL looks like jar:file:/x/lib.jar!/META-INF/MANIFEST.MF,
                        // and its last '!' marks where the archive path ends.
                        val separatorIndex = if (urlText.startsWith("jar:file:")) urlText.lastIndexOf("!") else -1
                        if (separatorIndex != -1) {
                            // Dropping the first four characters, "jar:", leaves file:/x/lib.jar,
                            // which is opened as a zip file system over the default one and
                            // mounted at ROOT.
                            val zipSystem = ZipArchives.open(
                                PathFactory.fromFile(File(URI.create(urlText.substring(4, separatorIndex)))),
                                defaultJar,
                                EntryFilter(19)
                            )
                            Pair(zipSystem, ClasspathFileSystem.ROOT)
                        } else {
                            null
                        }
                    }
                    // Jar roots come first in the returned list.
                    jars + dirs
                }
            }
            // A detached node yields MenuModel.EMPTY instead of having its menu collected.
            4 -> return (target as MenuNode).let { node ->
                if (node.attached) {
                    MenuNodes.collectMenu(node)
                } else {
                    MenuModel.EMPTY
                }
            }
            5 -> return (target as SavedValueHolder).let { holder ->
                val saver = holder.saver
                val value = holder.value
                // A missing value is reported through Logger2 and gives null instead of being
                // saved.
                if (value != null) {
                    saver.save(holder, value)
                } else {
                    Logger2.failState("Value should be initialized")
                    null
                }
            }
            6 -> return (target as SavedStateEntry).let { entry ->
                val owner = entry.stateOwner ?: return null
                val bundle = BundleBuilder.of()
                owner.saveInto(bundle)
                // An owner that wrote nothing gives null instead of an empty bundle, and having no
                // owner at all also gives null.
                bundle.takeIf { !it.isEmpty }
            }
            else -> return (target as Worker).a()
        }
        return Unit
    }
}
