/*
 * Nests namespace classes under Constant for notification channels, value types, bundles,
 * redirects, result codes, Firebase remote config and features, and every companion object here is
 * empty.
 */
package com.symemex.beautybell.commonui

class Constant {
    companion object {

    }

    class Notification {
        class Channel {
            companion object {
            }
        }
    }

    /**
     * Inside Constant the names String, Int, Double and Float shadow the Kotlin types, so code
     * here that needs the standard types must write kotlin.String and so on.
     */
    class String {
        companion object {
        }
    }

    class Int {
        companion object {

        }
    }

    class Double {
        companion object {
        }
    }

    class Float {
        companion object {
        }
    }

    class Bundle {
        companion object {
        }
    }

    class Redirect {
        companion object {
        }
    }

    class ResultCode {
        companion object {
        }
    }


    class Firebase {
        class RemoteConfig {

            class Key {
                companion object {
                }
            }
            companion object {
            }

        }
    }

    class Feature {
        class Activity {
            companion object {
            }
        }

        class Fragment {
            companion object {
            }
        }

        class Dependency {
            companion object {
            }
        }

        companion object {
        }

    }
}
