package dao

/** The shared-dynamic DAO under the name the Dagger graph uses; AppDatabase.secondDao() hands out one. */
interface DynamicDao : SecondDao
