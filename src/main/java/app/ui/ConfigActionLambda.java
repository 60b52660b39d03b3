package app.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.settings.AboutComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import llc.itdev.incy.domain.model.VLESSConfig;

/**
 * Function1 whose behaviour depends on kind: 0 and 1 both copy a VLESSConfig, 2 starts an Intent,
 * and any other value registers this context into the module it receives.
 */
public final class ConfigActionLambda implements Function1 {
    public final int kind;
    public final Context context;

    public ConfigActionLambda(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    VLESSConfig config = (VLESSConfig) obj;
                    ButtonsKt.copyConfig(this.context, config);
                    break;
                }
            case 1:
                {
                    VLESSConfig config = (VLESSConfig) obj;
                    ButtonsKt.copyConfig(this.context, config);
                    break;
                }
            case 2:
                {
                    Intent launchIntent = (Intent) obj;
                    // Nothing catches here, unlike UrlActionCallback, so an exception from
                    // startActivity reaches the caller.
                    this.context.startActivity(launchIntent);
                    break;
                }
            default:
                {
                    // Registers the context as a singleton; an Application is also bound as Context.
                    mi.a_2 module = (mi.a_2) obj;
                    Context context = this.context;
                    ii.c_2 singleton = ii.c_2.Singleton;
                    if (context instanceof Application) {
                        AboutComposable definition = new AboutComposable(context, 1);
                        pi.b_2 qualifier = qi.a_2.e;
                        // The Application case binds under Application.class, then adds
                        // Context.class to the definition's e and stores the same factory under
                        // "<a(Context)>::<qualifier>", so both keys lead to one factory.
                        ii.b_2 beanDefinition = new ii.b_2(qualifier, Reflection.getOrCreateKotlinClass(Application.class), definition, singleton);
                        ki.d_2 factory = new ki.d_2(beanDefinition);
                        module.a(factory);
                        KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
                        beanDefinition.e = pe.s_2.Z(beanDefinition.e, contextClass);
                        String mappingKey = ti.a_2.a(contextClass) + "::" + qualifier;
                        module.c.put(mappingKey, factory);
                    } else {
                        // A plain Context is bound only under Context.class, using AboutComposable
                        // kind 2 rather than 1.
                        AboutComposable definition = new AboutComposable(context, 2);
                        pi.b_2 qualifier = qi.a_2.e;
                        ii.b_2 beanDefinition = new ii.b_2(qualifier, Reflection.getOrCreateKotlinClass(Context.class), definition, singleton);
                        module.a(new ki.d_2(beanDefinition));
                    }
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }
}
