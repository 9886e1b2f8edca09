package app.database

/** The singleton component under the name DatabaseProvider knows it by. */
typealias AppComponent = SingletonComponentImpl
