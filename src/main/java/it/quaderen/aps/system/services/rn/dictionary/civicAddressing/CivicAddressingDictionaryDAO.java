/*
 * Loads the civic number records of one top_cod from vi_civici and returns them with even civico
 * values first, then odd ones. getCivicAddressList owns the connection, statement and result set
 * and closes them in finally. createCivicAddressFromRecord maps each row and splits the records by
 * parity. An empty result becomes null rather than an empty list.
 */
package it.quaderen.aps.system.services.rn.dictionary.civicAddressing;

import it.quaderen.aps.system.services.AbstractOracleDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe di implementazione del DAO per la ricerca dei numeri civici
 *
 */
public class CivicAddressingDictionaryDAO extends AbstractOracleDAO implements ICivicAddressingDictionaryDAO
{

    private static final String LOAD_CIVIC_ADDRESSING =
        "SELECT top_cod,civico,bis,circoscrizione,sezione,bis2 from vi_civici WHERE top_cod = ? ORDER BY civico, bis";

    @Override
    public List<CivicAddressRecord> getCivicAddressList( Integer top_cod )
    {
        List<CivicAddressRecord> listaCivici = null;
        Connection conn = null;
        ResultSet res = null;
        PreparedStatement stat = null;
        try
        {
            conn = this.getConnection();
            stat = conn.prepareStatement( LOAD_CIVIC_ADDRESSING );
            // A null top_cod fails here on unboxing and takes the catch path, leaving listaCivici
            // unassigned.
            stat.setInt( 1, top_cod );
            res = stat.executeQuery();

            listaCivici = this.createCivicAddressFromRecord( res );
        }
        catch ( Throwable t )
        {
            this.setToRefresh( true );
            processDaoException( t, "Errore in caricamento record dei numeri civici", "getCivicAddress" );
        }
        finally
        {
            closeDaoResources( res, stat, conn );
        }
        return listaCivici;
    }

    /**
     * Each parity group keeps the SQL order by civico and bis, so rows with civico 1, 2, 3, 4 come
     * out as 2, 4, 1, 3. A NULL civico is read by getInt as 0 and so lands among the even ones.
     */
    private List<CivicAddressRecord> createCivicAddressFromRecord( ResultSet res ) throws Throwable
    {
        List<CivicAddressRecord> listaDispari = new ArrayList<CivicAddressRecord>();
        List<CivicAddressRecord> listaParziale = new ArrayList<CivicAddressRecord>();
        // eseguo un ciclo di lettura del resultset
        while ( null != res && res.next() )
        {
            // instanzio l'oggetto solo quando vi sono dati
            CivicAddressRecord civico = new CivicAddressRecord();

            // assegno i campi estratti all'oggetto
            civico.setTop_cod( res.getInt( 1 ) );
            civico.setCivico( res.getInt( 2 ) );
            civico.setBis( res.getString( 3 ) );
            civico.setCircoscrizione( res.getInt( 4 ) );
            civico.setSezione( res.getInt( 5 ) );
            civico.setBis2( res.getString( 6 ) );
            
            if(civico.getCivico() % 2 == 0)
            {
                listaParziale.add( civico );
            }
            else
            {
                listaDispari.add(civico);
            }

        }
        
        // i civici pari vengono prima, seguiti dai dispari
        if(!listaDispari.isEmpty())
        {
            for ( int i = 0; i < listaDispari.size(); i++ )
            {
                listaParziale.add( listaDispari.get( i ) );  
            }            
        }
        
        // Callers get null, not an empty list, when top_cod has no rows.
        if ( listaParziale.isEmpty() ) return null;

        return listaParziale;
    }
}
