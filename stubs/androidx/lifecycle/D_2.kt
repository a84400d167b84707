// Stand-in for a lifecycle library class of which only the constructor is called.
package androidx.lifecycle

class D_2
