/*
 * Needs no inputs. Every get and every newInstance call constructs a separate
 * CallHistoryRepository, so this factory never shares an instance between calls.
 */
package app.caller.core.data.local.history;

import app.data.history.CallHistoryRepository;
import dagger.internal.Factory;

/**
 * Builds the history repository, which needs nothing.
 */
public final class CallHistoryRepositoryFactory
  implements Factory<CallHistoryRepository>
{
  public CallHistoryRepositoryFactory()
  {
  }
  
  public static CallHistoryRepositoryFactory create()
  {
    // Factories made here hold no state, so any two are interchangeable.
    return new CallHistoryRepositoryFactory();
  }
  
  public static CallHistoryRepository newInstance()
  {
    return new CallHistoryRepository();
  }
  
  @Override
  public CallHistoryRepository get()
  {
    return newInstance();
  }
}
