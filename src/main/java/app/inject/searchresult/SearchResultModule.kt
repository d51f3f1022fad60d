/*
 * A Dagger module that supplies the search screen's adapter, its layout manager and its presenter.
 * None of them is scoped, so each injection gets a new instance.
 */
package app.inject.searchresult

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.DataManager
import com.renbero.kashif.ui.searchresult.SearchResultActivity
import dagger.Module
import dagger.Provides

@Module
class SearchResultModule {

    @Provides
    fun provideAdapter(activity: SearchResultActivity): SearchResultAdapter {
        // Starts with an empty list that the adapter then owns and grows.
        return SearchResultAdapter(activity, ArrayList())
    }

    @Provides
    fun provideLayoutManager(context: Context): LinearLayoutManager {
        return LinearLayoutManager(context)
    }

    @Provides
    fun provideViewModel(dataManager: DataManager): SearchResultPresenter {
        return SearchResultPresenter(dataManager)
    }
}
