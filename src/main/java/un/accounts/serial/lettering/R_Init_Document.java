package un.accounts.serial.lettering;

import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;
import so.kernel.core.events.StartOperationEvent;

/**
 * Startup rule for the Lettering document; what it does depends on the name of the started
 * operation.
 */
public class R_Init_Document extends Rule implements C_Lettering {
	
	/**
	 * This rule is applied at startup of the document. On "Create" and "View Def" it fills the fields with the
	 * default serial ("View Def" also disables the document); on "Configure" and "Consult" it asks the server
	 * for the configuration and starts the matching operation.
	 */
	public void apply(KernelEvent e){
		D_Lettering doc = (D_Lettering)e.getSource();
		
		// Literal names equal to OP_CREATE and OP_VIEW_DEF. Every model field gets DEFAULT_SER and
		// FLG gets "1".
		if("Create".equals(doc.getStartedOperation().getName()) || "View Def".equals(doc.getStartedOperation().getName())){
			doc.de(CSH_PAY_DECL).tryToSetContent(DEFAULT_SER);
			doc.de(CRE_PAY_DECL).tryToSetContent(DEFAULT_SER);
			doc.de(FUN_PRE_ACC).tryToSetContent(DEFAULT_SER);
			doc.de(OTH_PAY_IN).tryToSetContent(DEFAULT_SER);
			doc.de(REF_PRE_ACC).tryToSetContent(DEFAULT_SER);
			doc.de(OTH_PAY_OUT).tryToSetContent(DEFAULT_SER);
			doc.de(REF_CSH_DECL).tryToSetContent(DEFAULT_SER);
			doc.de(REF_CRE_DECL).tryToSetContent(DEFAULT_SER);
			doc.de(ASS_PRE_DECL).tryToSetContent(DEFAULT_SER);
			doc.de(CLOSING_BAL).tryToSetContent(DEFAULT_SER);
			doc.de(PEN_PRE_REFU).tryToSetContent(DEFAULT_SER);
			doc.de(PEN_ADD_PAYM).tryToSetContent(DEFAULT_SER);
			doc.de(CRE_STATEMENT).tryToSetContent(DEFAULT_SER);
			doc.de(FLG).tryToSetContent("1");
				
			// Makes the defaults the original content, so they do not count as user changes.
			doc.changeOriginalContent();			
		}
		
		// "View Def" shows the same defaults read-only.
		if ("View Def".equals(doc.getStartedOperation().getName())) {		
			doc.setEnabled(false);

		}
			
		if("Configure".equals(doc.getStartedOperation().getName()) ||
				"Consult".equals(doc.getStartedOperation().getName())){
			
				// Asks the server for the current configuration. No input data is sent.
				TransactionEvent te= doc.applyMiddleEvent(CHK_OPE, new DataSet());
				// Stays "Create" only when OPE is non-zero and the operation is "Configure".
				String operation=C_Lettering.OP_CREATE;
				//No usable configuration answer
				if ((te.getException()!=null)||
					(te.getResult()==null)|| 
					(te.getResult().de(OPE)==null))
					return;
				else{
					DataSet result=te.getResult();
					// OPE value 0 means a stored configuration exists. It is reopened with the
					// "keys" returned by the server, in Amend mode or View mode for "Consult".
					if (result.de(OPE).getInt(1) == 0) {
						operation=C_Lettering.OC_AMEND;
						if ("Consult".equals(doc.getStartedOperation().getName()))
							operation=C_Lettering.OP_VIEW;
						StartOperationEvent soe= new StartOperationEvent(doc,D_Lettering.class.getName(),operation,result.ds("keys"));
						doc.fire(soe);
					} else {
						if ("Consult".equals(doc.getStartedOperation().getName())) 
							operation=C_Lettering.OP_VIEW_DEF;
						
						// With no stored configuration, the started operation has no keys, so
						// Create or View Def fills in the defaults.
						StartOperationEvent soe= new StartOperationEvent(doc,D_Lettering.class.getName(),operation);
						doc.fire(soe);						
						
					}

				}//else			
			
		}//if("Configure"
		

		
		
	}//apply
}
