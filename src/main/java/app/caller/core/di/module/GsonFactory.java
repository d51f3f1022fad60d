/*
 * Supplies Gson by calling AppModule.provideGson with no inputs on each get, so every Gson setting
 * comes from that module method.
 */
package app.caller.core.di.module;

import app.di.module.AppModule;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the Gson instance through AppModule.
 */
public final class GsonFactory
  implements Factory<Gson>
{
  public final AppModule module;
  
  public GsonFactory(AppModule module)
  {
    this.module = module;
  }
  
  public static GsonFactory create(AppModule module)
  {
    return new GsonFactory(module);
  }
  
  public static Gson provideGson(AppModule module)
  {
    // A null from the module fails immediately here instead of reaching code that uses Gson.
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public Gson get()
  {
    return provideGson(this.module);
  }
}
