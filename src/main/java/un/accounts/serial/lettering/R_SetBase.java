/*
 * Rule whose apply does nothing, so firing it has no effect.
 */
package un.accounts.serial.lettering;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_SetBase extends Rule implements C_Lettering { 

	public void apply(KernelEvent e){
	}

}
