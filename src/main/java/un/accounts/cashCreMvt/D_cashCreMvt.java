/*
 * Defines the cash credit movement document's data model: an INSTANCE_ID key, an ACC segment, an
 * MVT segment with a date, debit, credit and balance totals, and an IDE segment that nests office,
 * assessment and receipt references. After building the model it sets the client locale and then
 * calls define_DataInformation. That method, like the other define hooks here, is empty, so no
 * human names or rules are attached.
 */
package un.accounts.cashCreMvt;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;

import un.kernel.core.KDocument;
import un.kernel.util.AWClientTranslator;

public final class D_cashCreMvt extends KDocument implements C_cashCreMvt
  {
    public D_cashCreMvt()
      {
        // The document title is the localized "cashCreMvt" text.
        super(lng("cashCreMvt"));
      }

    public void define_DataModel()
      {
        key(INSTANCE_ID);
          
           
  
        // TYP appears in both ACC and MVT; each segment holds its own separate element.
        DataSet acc = seg(ACC);
        acc.add(COD);  
        acc.add(TYP);        
        
        DataSet mvt = seg(MVT);	              	
        mvt.add(TYP);        
        mvt.add(DAT).setDateType();
       
        DataSet tot = seg(TOT);	              	
        tot.add(DEB);        
        tot.add(CRE);
        tot.add(BAL);
        
        // IDE holds no elements of its own, only the nested CUO, AST and RCP segments.
        DataSet ide = seg(IDE);	
        
        DataSet cuo = ide.seg(CUO);
        cuo.add(COD);
        
        DataSet ast = ide.seg(AST); 
        ast.add(SER);  
        ast.add(NBR);
        // AST and MVT both carry a date-typed DAT element.
        ast.add(DAT).setDateType();
        
        DataSet rcp = ide.seg(RCP); 
        rcp.add(YEA);
        rcp.add(SER);
        rcp.add(NBR);
        // Within RCP, CUO is a plain element, while IDE also has a CUO segment.
        rcp.add(CUO);
        
		        // Assign locale info to document.
		        AWClientTranslator.setLocale(this);

        // Runs after all segments exist, so any naming added to the hook can reach every element.
        define_DataInformation();
     
      }

    public void define_DataInformation()
      {   
       
      }
    public void define_FinderModel()
      {
      
      }

    public void define_ReferenceModel()
      {
      
      }

    public void define_CrossImplHTModel()
      {
      
      }

    public void define_AttachedFinderRule()
      {
      
      }

    public void define_ClientBusinessRule()
      {
      
      }

    
    public static String lng(String property)
      {
        return IntlObj.createMessage("un.asyacc", property);
      }
  }
