/*
 * Creates one of three objects, chosen by the integer id given at construction, and takes shared
 * dependencies from the AppComponent. Id 1 builds the Room database stored in "fy_local.db". Id 2
 * builds a coroutine scope on the IO dispatcher. Id 0 builds a ChatRepository from the database's
 * conversation DAO, a ConversationDataSource, the IO dispatcher and a scope. For id 0, the
 * database and scope come from the component's providers, not from this instance.
 */
package app.database

import android.content.Context
import androidx.room.Room
import app.data.ConversationDataSource
import com.gzd.fy.room.database.FyDataBase
import dao.ConversationDao
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import repository.ChatRepository

class DatabaseProvider(private val module: AppComponent, private val switching_field: Int) : Provider<Any?> {
    // Each id selects the binding this provider creates.
    override fun get(): Any {
        when (switching_field) {
            0 -> {
                val database = module.fyDataBaseProvider.get() as FyDataBase
                val provideConversationDao: ConversationDao? = database.conversationDao()
                // A null DAO stops here with a NullPointerException, so the data source never
                // receives a null.
                if (provideConversationDao == null) {
                    throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                }
                val provideConversationDataSource = ConversationDataSource(provideConversationDao)
                val dispatcher = Dispatchers.IO
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                // The scope comes from the component, so the repository runs its work in that
                // shared scope rather than one it owns.
                val scope = module.coroutineScopeProvider.get() as CoroutineScope
                return ChatRepository(provideConversationDataSource, dispatcher, scope)
            }
            1 -> {
                val context: Context = module.applicationContextModule.applicationContext
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                // The database is built on the application context, so it is not bound to a
                // shorter-lived component's context.
                var application = context.applicationContext
                return Room.databaseBuilder(
                    application,
                    FyDataBase::class.java,
                    "fy_local.db"
                ).build()
            }
            2 -> {
                val dispatcher = Dispatchers.IO
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                // With a SupervisorJob, a failing child coroutine does not cancel the scope or its
                // other children.
                return CoroutineScope(SupervisorJob() + dispatcher)
            }
        }
        // Any id other than 0, 1 or 2 ends in an AssertionError that carries the id.
        throw AssertionError(switching_field)
    }
}
