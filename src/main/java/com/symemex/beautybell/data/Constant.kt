/*
 * Groups empty companion objects under Query, Preference and Cache, the last with nested Table,
 * Relation and Expired holders; none of them declare any values.
 */
package com.symemex.beautybell.data

class Constant {
    class Query {
        companion object {}
    }

    class Preference {
        companion object {}
    }

    class Cache {
        class Table {
            class Relation {
                companion object {}
            }

            companion object {}
        }

        class Expired {
            companion object {}
        }

        companion object {}
    }
}
