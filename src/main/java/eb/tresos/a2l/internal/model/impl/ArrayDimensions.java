/*
 * Three array dimension sizes fixed at construction; the class offers getters only.
 */
package eb.tresos.a2l.internal.model.impl;

public class ArrayDimensions {

        private long dim1;
        private long dim2;
        private long dim3;
       
        /**
         * Values are stored as given, with no check on zero or negative sizes.
         */
        public ArrayDimensions(long dim1, long dim2, long dim3) {
            this.dim1 = dim1;
            this.dim2 = dim2;
            this.dim3 = dim3;
        }
        
        public long getDim1() {
            return dim1;
        }
        public long getDim2() {
            return dim2;
        }
        public long getDim3() {
            return dim3;
        }               
    }
